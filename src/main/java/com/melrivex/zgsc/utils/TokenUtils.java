/*
 * Keeps the login token in a private SharedPreferences file, opened again through the app context
 * on each call. A non-empty stored token is what counts as logged in.
 */
package com.melrivex.zgsc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrivex.joinxutil.util.XUtil;

/**
 * 登录令牌（文件zgsc_token，键token）
 */
public final class TokenUtils {
    private static final String KEY_TOKEN = "token";

    private TokenUtils() {
    }

    private static SharedPreferences prefs() {
        return XUtil.getContext().getSharedPreferences("zgsc_token", Context.MODE_PRIVATE);
    }

    /**
     * 令牌，未登录时为null
     */
    public static String getToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    public static void setToken(String token) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getToken already sees the new token.
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static boolean hasToken() {
        return !StringUtils.isEmpty(getToken());
    }

    public static boolean isLogin() {
        return hasToken();
    }

    public static void clearToken() {
        prefs().edit().remove(KEY_TOKEN).apply();
    }
}
