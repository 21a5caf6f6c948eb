package com.xuexiang.xui.widget.imageview.strategy;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stand-in for XUI's DiskCacheStrategyEnum (library not served here): Glide's disk cache strategies. */
public enum DiskCacheStrategyEnum {
    ALL(DiskCacheStrategy.ALL), NONE(DiskCacheStrategy.NONE), RESOURCE(DiskCacheStrategy.RESOURCE),
    DATA(DiskCacheStrategy.DATA), AUTOMATIC(DiskCacheStrategy.AUTOMATIC);

    final DiskCacheStrategy strategy;

    DiskCacheStrategyEnum(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    public DiskCacheStrategy getStrategy() {
        return strategy;
    }
}
