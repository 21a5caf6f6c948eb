/*
 * Initializes the XUpdate version-update library with the application.
 */
package com.melrivex.zgsc.utils.sdkinit;

import android.app.Application;

import com.xuexiang.xupdate.XUpdate;

/**
 * 版本更新初始化
 */
public final class XUpdateInit {

    private XUpdateInit() {
    }

    public static void init(Application application) {
        XUpdate.get().init(application);
    }
}
