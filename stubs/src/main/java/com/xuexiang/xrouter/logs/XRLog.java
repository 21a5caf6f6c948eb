package com.xuexiang.xrouter.logs;

import android.util.Log;

/** Stand-in for XRouter's XRLog (library not served here): logs under the tag XRouter. */
public final class XRLog {
    private XRLog() {
    }

    public static void e(String msg) {
        Log.e("XRouter", msg);
    }
}
