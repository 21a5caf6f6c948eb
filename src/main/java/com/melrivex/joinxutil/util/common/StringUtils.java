/*
 * Null-tolerant emptiness test for any CharSequence; whitespace does not count as empty.
 */
package com.melrivex.joinxutil.util.common;

/**
 * 字符串工具
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
