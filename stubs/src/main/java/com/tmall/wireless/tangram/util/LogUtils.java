package com.tmall.wireless.tangram.util;

import android.util.Log;

/**
 * Stand-in for Tangram's LogUtils (only this class of Tangram is used): {@code b(tag, msg)} logs an
 * error, {@code a(tag, msg)} a debug line.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
