/*
 * Looks up string resources through the application context held by XUtil, so XUtil.init must run
 * first.
 */
package com.melrivex.joinxutil.util.resource;

import com.melrivex.joinxutil.util.XUtil;

/**
 * 资源工具
 */
public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUtil.getContext().getString(resId);
    }
}
