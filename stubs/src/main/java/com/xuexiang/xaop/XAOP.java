package com.xuexiang.xaop;

import android.app.Application;

/** Stand-in for XAOP's entry (library not served here): keeps the application context. */
public final class XAOP {
    private static Application sContext;

    private XAOP() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Application getContext() {
        return sContext;
    }
}
