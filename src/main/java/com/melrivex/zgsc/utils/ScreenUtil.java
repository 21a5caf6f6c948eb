/*
 * Switches an activity between landscape fullscreen with a hidden action bar and normal portrait
 * display. It also switches between sensor rotation and locked portrait.
 */
package com.melrivex.zgsc.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

/**
 * 横竖屏工具
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * 横屏时全屏并隐藏标题栏，竖屏时恢复
     */
    public static void setFullscreenMode(Activity activity, ActionBar actionBar, int orientation) {
        // Any orientation other than landscape, including undefined, is treated as portrait and
        // restores the window.
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The action bar is optional; with a null one, only the window flag changes.
        if (actionBar != null) {
            if (landscape) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }

    /**
     * 是否随传感器自动旋转（否则固定竖屏）
     */
    public static void setAutoRotate(Activity activity, boolean autoRotate) {
        activity.setRequestedOrientation(autoRotate ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
