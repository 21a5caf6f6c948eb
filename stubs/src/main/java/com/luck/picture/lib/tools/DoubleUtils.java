package com.luck.picture.lib.tools;

import android.os.SystemClock;

/**
 * Stand-in for PictureSelector 2.x's DoubleUtils (library not served here): true when called again
 * within 800 ms of the last call.
 */
public final class DoubleUtils {

    private static final long TIME = 800;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < TIME;
        lastClickTime = now;
        return fast;
    }
}
