package com.tmall.wireless.tangram.util;

import android.util.Log;

/**
 * Stand-in for Tangram's LogUtils (only this class of Tangram is used): {@code e(tag, msg)} logs an
 * error, {@code d(tag, msg)} a debug line.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
