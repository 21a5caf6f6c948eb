package com.xuexiang.xui.widget.banner.widget.banner;

/** Stand-in for XUI's BannerItem (library not served here): an image address and a title. */
public class BannerItem {

    public String imgUrl;
    public String title;

    public BannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }
}
