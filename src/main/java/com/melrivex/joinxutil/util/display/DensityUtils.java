/*
 * Converts between dp, sp and pixels. The overloads without a context use the system display
 * metrics from Resources.getSystem, not the app's metrics.
 */
package com.melrivex.joinxutil.util.display;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸换算工具
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds the result: 10 dp at density 2.625 gives 26.25 + 0.5,
        // which casts to 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float px2dp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
