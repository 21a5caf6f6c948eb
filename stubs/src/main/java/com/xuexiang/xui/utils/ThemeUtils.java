package com.xuexiang.xui.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for XUI's ThemeUtils (library not served here): a colour attribute of the theme.
 */
public class ThemeUtils {

    private ThemeUtils() {
    }

    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }
}
