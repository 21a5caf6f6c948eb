package com.xuexiang.xupdate;

import android.app.Application;

/**
 * Stand-in for XUpdate's entry point (library not served here): it keeps the application it is
 * initialised with. The app never asks it for an update check.
 */
public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private Application application;

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
