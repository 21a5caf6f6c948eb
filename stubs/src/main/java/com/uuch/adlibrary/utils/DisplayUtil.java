package com.uuch.adlibrary.utils;

import android.content.Context;

/**
 * Stand-in for adlibrary's DisplayUtil (library not served here): the screen figures the app
 * stores at start (width/height in px and dp, density, density dpi), and {@code px2dip}.
 */
public final class DisplayUtil {

    public static int screenWidthPx;
    public static int screenhightPx;
    public static float density;
    public static int densityDPI;
    public static int screenWidthDip;
    public static int screenHightDip;

    private DisplayUtil() {
    }

    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

}
