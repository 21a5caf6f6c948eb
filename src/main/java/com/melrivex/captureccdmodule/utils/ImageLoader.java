/*
 * Loads images from a URL into an ImageView with Glide, showing a placeholder drawable while
 * loading and turning off transition animations. The single-argument form uses
 * background_empty_img as the placeholder.
 */
package com.melrivex.captureccdmodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrivex.captureccdmodule.R;

/**
 * 图片管理工具类
 */
public class ImageLoader {
    /**
     * Default placeholder for loadImage. The parameter of the same name in
     * loadImageWithPlaceholder shadows it.
     */
    private static final int placeholderRes = R.drawable.background_empty_img;

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        loadImageWithPlaceholder(context, imageUrl, imageView, placeholderRes);
    }

    public static void loadImageWithPlaceholder(Context context, String imageUrl,
                                                 ImageView imageView, int placeholderRes) {
        // Glide.with(context) ties the request to that context's lifecycle. dontAnimate makes the
        // loaded image replace the placeholder without a fade.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(placeholderRes)
                .dontAnimate()
                .into(imageView);
    }
}
