package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

/**
 * Stand-in for XUI's ResUtils (library not served here): reads resources through the context given
 * to XUI.init. Obfuscated names as the callers use them.
 */
public class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUI.getContext().getString(resId);
    }

    /** getString */
    public static String a(int resId) {
        return getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(XUI.getContext(), resId);
    }

    /** getDrawable */
    public static Drawable b(int resId) {
        return getDrawable(resId);
    }

    /** getDrawable(context, resId) */
    public static Drawable b(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(XUI.getContext(), resId);
    }

    /** getColor */
    public static int c(int resId) {
        return getColor(resId);
    }

    public static String[] getStringArray(int resId) {
        return XUI.getContext().getResources().getStringArray(resId);
    }

    /** getStringArray */
    public static String[] f(int resId) {
        return getStringArray(resId);
    }
}
