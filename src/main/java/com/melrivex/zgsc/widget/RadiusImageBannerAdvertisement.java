/*
 * A SimpleImageBanner subclass that adds no behaviour. Its two constructors pass straight to the
 * library banner, which does all loading and cycling of images.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

/**
 * “我的”页广告轮播图
 */
public class RadiusImageBannerAdvertisement extends SimpleImageBanner {

    public RadiusImageBannerAdvertisement(Context context) {
        super(context);
    }

    public RadiusImageBannerAdvertisement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
