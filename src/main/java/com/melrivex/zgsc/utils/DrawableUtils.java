/*
 * Builds solid-colour GradientDrawable shapes in code: a rounded rectangle or an oval.
 */
package com.melrivex.zgsc.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * 圆角界面
 */

public class DrawableUtils {
    private DrawableUtils(){
        // Throwing here blocks instances even when the private constructor is reached by
        // reflection.
        throw new UnsupportedOperationException("Can not be instantiated.");
    }

    /**
     * 创建圆角矩形
     * @param color
     * @param cornerMargin
     * @return
     */
    public static GradientDrawable createRoundRectDrawable(int color,float cornerMargin){
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels and applies to all four corners.
        gradientDrawable.setCornerRadius(cornerMargin);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * 创建圆或椭圆形
     * @param color
     * @return
     */
    public static GradientDrawable createOvalDrawable(int color){
        GradientDrawable gradientDrawable=new GradientDrawable();
        // The oval fills the drawable's bounds, so it is a circle only when they are square.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
}
