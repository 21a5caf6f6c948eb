package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

/**
 * Stand-in for XUI's ResUtils (library not served here): reads resources through the context given
 * to XUI.init.
 */
public class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUI.getContext().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(XUI.getContext(), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(XUI.getContext(), resId);
    }

    public static String[] getStringArray(int resId) {
        return XUI.getContext().getResources().getStringArray(resId);
    }
}
