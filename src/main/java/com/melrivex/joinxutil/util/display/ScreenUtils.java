/*
 * Reads screen width and height in pixels from the Resources.getSystem display metrics rather than
 * an activity's metrics.
 */
package com.melrivex.joinxutil.util.display;

import android.content.res.Resources;

/**
 * 屏幕尺寸工具（单位px）
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
