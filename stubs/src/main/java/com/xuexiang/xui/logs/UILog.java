package com.xuexiang.xui.logs;

import android.util.Log;

/**
 * Stand-in for XUI's UILog (library not served here): writes to logcat while debug is on.
 */
public class UILog {

    private static final String TAG = "XUI";
    private static boolean sDebug;

    private UILog() {
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    public static void dTag(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }

    public static void vTag(String tag, String msg) {
        if (sDebug) {
            Log.v(tag, msg);
        }
    }

    public static void d(String msg) {
        dTag(TAG, msg);
    }
}
