/*
 * Wall-clock time in milliseconds since the epoch, from System.currentTimeMillis.
 */
package com.melrivex.joinxutil.util.data;

/**
 * 日期工具
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * 当前时间（毫秒）
     */
    public static long getNowTime() {
        return System.currentTimeMillis();
    }
}
