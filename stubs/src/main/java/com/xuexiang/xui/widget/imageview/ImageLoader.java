package com.xuexiang.xui.widget.imageview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.xuexiang.xui.widget.imageview.strategy.LoadOption;

/**
 * Stand-in for XUI's ImageLoader (library not served here): hands every load to Glide.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    /**
     * This stub always loads with Glide; XUI's ImageLoader passes each load to a replaceable
     * strategy, which is Glide only by default.
     */
    public void loadImage(ImageView imageView, Object path) {
        Glide.with(imageView).load(path).into(imageView);
    }

    public void loadImage(ImageView imageView, Object path, LoadOption option) {
        RequestOptions options = new RequestOptions().placeholder(option.placeholder)
                .diskCacheStrategy(option.cacheStrategy.getStrategy());
        if (option.width > 0 && option.height > 0) {
            options = options.override(option.width, option.height);
        }
        Glide.with(imageView).load(path).apply(options).into(imageView);
    }

    public void loadImage(ImageView imageView, Object path, Drawable placeholder, DiskCacheStrategyEnum strategy) {
        loadImage(imageView, path, LoadOption.of(placeholder).setCacheStrategy(strategy));
    }
}
