package com.xuexiang.xrouter.utils;

/** Stand-in for XRouter's TextUtils (library not served here). */
public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
