/*
 * Static switch that checks an enabled flag and a level threshold before handing info and error
 * messages to an ILogger, which is a LogcatLogger here. All state is static and shared, and
 * nothing prints until init gets a non-empty tag.
 */
package com.xuexiang.xormlite.logs;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志
 *
 */
public final class DBLog {

    private static ILogger logger = new LogcatLogger();

    private static String tag = "[DBLog]";
    private static boolean enabled = false;
    /**
     * Threshold that isLoggable compares against. 10 is above Log.INFO (4) and Log.ERROR (6), so
     * setEnabled(true) on its own still prints nothing.
     */
    private static int level = 10;

    private DBLog() {
        throw new UnsupportedOperationException("Do not need instantiate!");
    }

    /**
     * 设置日志标记
     *
     * @param tag 标记
     */
    public static void setTag(String tag) {
        DBLog.tag = tag;
    }

    /**
     * 设置日志启用标记
     *
     * @param enabled 启用标记
     */
    public static void setEnabled(boolean enabled) {
        DBLog.enabled = enabled;
    }

    /**
     * 设置日志显示等级
     *
     * @param level 日志等级
     */
    public static void setLevel(int level) {
        DBLog.level = level;
    }

    /**
     * 启用默认标志
     *
     * @param flag 启用标记
     */
    public static void enableDefaultTag(boolean flag) {
        if (flag) {
            init("[DBLog]");
        } else {
            init("");
        }
    }

    /**
     * 初始化日志
     *
     * @param tag 日志标记
     */
    public static void init(String tag) {
        // TextUtils.isEmpty is true for both null and "", so either one turns logging off and
        // resets the level to 10.
        if (!TextUtils.isEmpty(tag)) {
            setEnabled(true);
            setLevel(0);
            setTag(tag);
        } else {
            setEnabled(false);
            setLevel(10);
            setTag("");
        }
    }

    /**
     * 打印INFO等级的信息
     *
     * @param msg 信息
     */
    public static void info(String msg) {
        if (isLoggable(Log.INFO)) {
            logger.log(Log.INFO, tag, msg, null);
        }
    }

    /**
     * 打印异常信息
     *
     * @param e 异常
     */
    public static void error(Throwable e) {
        if (isLoggable(Log.ERROR)) {
            logger.log(Log.ERROR, tag, null, e);
        }
    }


    private static boolean isLoggable(int level) {
        // Example: after init("x") the level is 0, so info passes (4 >= 0); after init("") enabled
        // is false and nothing passes.
        return logger != null && enabled && level >= DBLog.level;
    }


}
