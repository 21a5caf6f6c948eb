/*
 * Writes log calls to Android's Logcat. log merges the message with the throwable's stack trace,
 * logLong cuts the text into pieces of at most 4000 characters, and printLog picks the Log method
 * that matches the level.
 */
package com.xuexiang.xormlite.logs;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志打印实现
 *
 */

public class LogcatLogger implements ILogger {

    public LogcatLogger() {

    }

    @Override
    public void log(int level, String tag, String msg, Throwable tr) {
        // An empty message counts as absent, so if the throwable is also null the call prints
        // nothing.
        if (msg != null && msg.length() == 0) {
            msg = null;
        }
        if (msg == null) {
            if (tr == null) {
                return;
            }
            // With only a throwable, its full stack trace becomes the message; with both, the
            // trace follows the message after a newline.
            msg = stackTraceToString(tr);
        } else {
            if (tr != null) {
                msg += "\n" + stackTraceToString(tr);
            }
        }
        logLong(level, tag, msg);
    }

    private String stackTraceToString(Throwable e) {

        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }


    private final static int LOG_INFO_ONE = 4000;

    public void logLong(int level, String tag, String msg) {
        final int oneLength = LOG_INFO_ONE;
        // Example: 9000 characters gives multiple 2, so it prints 0-4000 and 4000-8000, then the
        // 1000-character rest; exactly 8000 characters also ends with an empty piece.
        int multiple = msg.length() / oneLength;
        if (multiple > 0) {
            int start = 0;
            int end = 0;
            for (int i = 0; i < multiple; i++) {
                end = start + oneLength;
                printLog(level, tag, msg.substring(start, end));
                start = end;
            }
            printLog(level, tag, msg.substring(end, msg.length()));
        } else {
            printLog(level, tag, msg);
        }
    }

    /**
     * 打印日志
     *
     * @param level 日志等级
     * @param tag   日志标签
     * @param info  信息
     */
    private void printLog(int level, @NonNull String tag, @NonNull String info) {
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag, info);
                break;
            case Log.DEBUG:
                Log.d(tag, info);
                break;
            case Log.INFO:
                Log.i(tag, info);
                break;
            case Log.WARN:
                Log.w(tag, info);
                break;
            case Log.ERROR:
                Log.e(tag, info);
                break;
            case Log.ASSERT:
                Log.wtf(tag, info);
                break;
            // Any level outside the six Log constants falls back to verbose.
            default:
                Log.v(tag, info);
                break;
        }
    }
}
