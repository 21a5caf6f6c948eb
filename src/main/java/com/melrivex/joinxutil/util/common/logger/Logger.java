/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.melrivex.joinxutil.util.common.logger;

import android.util.Log;

/**
 * 日志工具
 */
public final class Logger {
    private static final String TAG = "JoinXUtil";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
