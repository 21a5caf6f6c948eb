package com.xuexiang.xui.widget.imageview.strategy;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for XUI's LoadOption (library not served here): placeholder, size and disk cache of an
 * image load.
 */
public class LoadOption {

    public Drawable placeholder;
    public int width;
    public int height;
    public DiskCacheStrategyEnum cacheStrategy = DiskCacheStrategyEnum.AUTOMATIC;

    public static LoadOption of(Drawable placeholder) {
        LoadOption option = new LoadOption();
        option.placeholder = placeholder;
        return option;
    }

    public LoadOption setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public LoadOption setCacheStrategy(DiskCacheStrategyEnum strategy) {
        this.cacheStrategy = strategy;
        return this;
    }
}
