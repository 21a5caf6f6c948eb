package com.xuexiang.xui.logs;

import android.util.Log;

/**
 * Stand-in for XUI's UILog (library not served here): writes to logcat while debug is on.
 * Obfuscated names as the callers use them.
 */
public class UILog {

    private static final String TAG = "XUI";
    private static boolean sDebug;

    private UILog() {
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    /** dTag */
    public static void c(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }

    /** vTag */
    public static void a(String tag, String msg) {
        if (sDebug) {
            Log.v(tag, msg);
        }
    }

    /** d */
    public static void f(String msg) {
        c(TAG, msg);
    }
}
