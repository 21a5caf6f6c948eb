/*
 * Holds the Application passed to init and a Handler on the main looper. getContext throws until
 * init has run, so classes that use it, such as LocationService, must be created after init.
 */
package com.melrivex.joinxutil.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 工具类全局入口：保存应用上下文与主线程Handler
 */
public final class XUtil {
    private static Application sContext;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private XUtil() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUtil.init was not called");
        }
        return sContext;
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * 在主线程执行，已在主线程则立即执行
     */
    public static boolean runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once and true is returned; otherwise the result
        // is whether post queued it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return true;
        }
        return MAIN_HANDLER.post(runnable);
    }
}
