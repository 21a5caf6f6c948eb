package com.xuexiang.xui.widget.imageview.strategy;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for XUI's LoadOption (library not served here): placeholder, size and disk cache of an
 * image load. Obfuscated names as the callers use them.
 */
public class LoadOption {

    public Drawable placeholder;
    public int width;
    public int height;
    public DiskCacheStrategyEnum cacheStrategy = DiskCacheStrategyEnum.AUTOMATIC;

    /** of(placeholder) */
    public static LoadOption a(Drawable placeholder) {
        LoadOption option = new LoadOption();
        option.placeholder = placeholder;
        return option;
    }

    /** setSize */
    public LoadOption a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** setCacheStrategy */
    public LoadOption a(DiskCacheStrategyEnum strategy) {
        this.cacheStrategy = strategy;
        return this;
    }
}
