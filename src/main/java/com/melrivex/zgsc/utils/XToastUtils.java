/*
 * Toast helpers in which every variant, whether named error, success, warning, info or show, ends
 * in ToastUtils.showText, so they all look the same. The int overloads first resolve a string
 * resource through ResUtils.
 */
package com.melrivex.zgsc.utils;

import com.melrivex.joinxutil.util.resource.ResUtils;
import com.melrivex.joinxutil.util.tip.ToastUtils;

/**
 * 提示工具
 */
public final class XToastUtils {
    private XToastUtils() {
    }

    public static void toast(String message) {
        ToastUtils.showText(message);
    }

    public static void toast(int resId) {
        toast(ResUtils.getString(resId));
    }

    public static void error(String message) {
        toast(message);
    }

    public static void error(int resId) {
        toast(resId);
    }

    public static void success(String message) {
        toast(message);
    }

    public static void warning(String message) {
        toast(message);
    }

    public static void warning(int resId) {
        toast(resId);
    }

    public static void showToast(String message) {
        toast(message);
    }

    public static void showInfo(String message) {
        toast(message);
    }

    /**
     * Goes through error rather than calling toast directly, so changing error also changes both
     * showErrorToast overloads.
     */
    public static void showErrorToast(String message) {
        error(message);
    }

    public static void showErrorToast(int resId) {
        error(resId);
    }

    public static void showWarningToast(String message) {
        warning(message);
    }
}
