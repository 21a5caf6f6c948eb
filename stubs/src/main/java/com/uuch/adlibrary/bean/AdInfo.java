package com.uuch.adlibrary.bean;

import java.io.Serializable;

/**
 * Stand-in for adlibrary's AdInfo (library not served here): one advert as the server lists it,
 * its image, title, link, and how many days pass before it is shown again.
 */
public class AdInfo implements Serializable {

    private String activityImg;
    private String title;
    private String url;
    private int advertiseTime;

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAdvertiseTime() {
        return advertiseTime;
    }

    public void setAdvertiseTime(int advertiseTime) {
        this.advertiseTime = advertiseTime;
    }
}
