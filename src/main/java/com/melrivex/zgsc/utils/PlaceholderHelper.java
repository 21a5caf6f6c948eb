/*
 * Builds Broccoli placeholder parameters that paint a view as a flat grey block while it loads.
 * One private factory sets the view and color, and the public methods only choose among three
 * greys.
 */
package com.melrivex.zgsc.utils;

import android.graphics.Color;
import android.view.View;

import me.samlss.broccoli.PlaceholderParameter;

/**
 * 列表加载前的占位（灰色块）参数（getParameter = createPlaceholder）
 */
public final class PlaceholderHelper {
    /**
     * The colors are parsed once when the class loads and reused by every call.
     */
    private static final int COLOR_DEFAULT = Color.parseColor("#DDDDDD");
    private static final int COLOR_DIAGNOSIS = Color.parseColor("#E3E7EC");
    private static final int COLOR_EXPERT = Color.parseColor("#E6E6E6");

    private PlaceholderHelper() {
    }

    private static PlaceholderParameter of(View view, int color) {
        return new PlaceholderParameter.Builder().setView(view).setColor(color).build();
    }

    public static PlaceholderParameter getParameter(View view) {
        return of(view, COLOR_DEFAULT);
    }

    public static PlaceholderParameter createPlaceholder(View view) {
        return getParameter(view);
    }

    public static PlaceholderParameter getDiagnosisParameter(View view) {
        return of(view, COLOR_DIAGNOSIS);
    }

    public static PlaceholderParameter getExpertParameter(View view) {
        return of(view, COLOR_EXPERT);
    }
}
