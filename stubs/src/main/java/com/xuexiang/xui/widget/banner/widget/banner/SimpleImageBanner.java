package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.xuexiang.xui.widget.banner.widget.banner.base.BaseIndicatorBanner;
import com.xuexiang.xui.widget.imageview.ImageLoader;

/** Stand-in for XUI's SimpleImageBanner (library not served here): a banner of BannerItem images loaded with ImageLoader. */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BannerItem item = getItem(position);
        if (item != null) {
            ImageLoader.get().loadImage(view, item.imgUrl);
        }
        return view;
    }

    @Override
    public void onTitleSelect(android.widget.TextView tv, int position) {
        BannerItem item = getItem(position);
        tv.setText(item == null ? null : item.title);
    }
}
