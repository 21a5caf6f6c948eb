package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for XUI's DensityUtils (library not served here): dp to px.
 * Obfuscated names as the callers use them.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /** dp2px */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp2px(context, dp) */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
