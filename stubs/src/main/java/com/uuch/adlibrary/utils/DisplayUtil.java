package com.uuch.adlibrary.utils;

import android.content.Context;

/**
 * Stand-in for adlibrary's DisplayUtil (library not served here): the screen figures the app
 * stores at start ({@code a}/{@code b} width/height px, {@code c} density, {@code d} density dpi,
 * {@code e}/{@code f} width/height dp), and {@code b(context, px)} converting px to dp.
 */
public final class DisplayUtil {

    public static int a;
    public static int b;
    public static float c;
    public static int d;
    public static int e;
    public static int f;

    private DisplayUtil() {
    }

    public static int b(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

}
