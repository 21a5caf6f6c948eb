/*
 * Starts X5 (TBS) web kernel setup for the application and only logs the two completion callbacks.
 */
package com.melrivex.zgsc.utils.sdkinit;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 腾讯X5内核（TBS）初始化
 */
public final class TbsInit {

    private static final String TAG = "TbsInit";

    private TbsInit() {
    }

    public static void init(Application application) {
        // The callbacks arrive later, and isX5Core tells whether the X5 kernel or the system
        // WebView will be used.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d(TAG, "onViewInitFinished, x5 core: " + isX5Core);
            }
        });
    }
}
