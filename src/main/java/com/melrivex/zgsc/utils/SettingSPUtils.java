/*
 * Stores app-level switches in the zgsc_setting preferences file through one shared instance. Each
 * getter reads with its own default, so a fresh install reports first open as true and every other
 * value as false or 0. Setters write with apply, so this process sees a new value at once, but it
 * may reach disk later. The XUtil context must be available before any method runs.
 */
package com.melrivex.zgsc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrivex.joinxutil.util.XUtil;

/**
 * 应用设置（文件zgsc_setting，登出时保留）
 */
public final class SettingSPUtils {
    /**
     * These key strings are what is stored on disk; renaming one leaves the old saved value
     * unreadable under the new name.
     */
    private static final String KEY_FIRST_OPEN = "key_is_first_open";
    private static final String KEY_CUSTOM_FONT = "key_is_use_custom_font";
    private static final String KEY_CUSTOM_THEME = "key_is_use_custom_theme";
    private static final String KEY_AD_SHOW_TIME = "key_ad_show_time";
    private static final String KEY_PERMISSION_REQUESTED = "key_permission_requested";
    private static final String KEY_INVITE_ACTIVITY_OPEN = "key_invite_activity_open";
    private static final String KEY_VERSION_CODE = "key_version_code";
    private static final String KEY_AGREE_PRIVACY = "key_agree_privacy";

    private static final SettingSPUtils INSTANCE = new SettingSPUtils();

    private SettingSPUtils() {
    }

    public static SettingSPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Not cached in a field, so creating the shared instance does not touch the context.
     */
    private SharedPreferences prefs() {
        return XUtil.getContext().getSharedPreferences("zgsc_setting", Context.MODE_PRIVATE);
    }

    public boolean isFirstOpen() {
        // Defaults to true, so a key that was never written reads as a first open.
        return prefs().getBoolean(KEY_FIRST_OPEN, true);
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        prefs().edit().putBoolean(KEY_FIRST_OPEN, isFirstOpen).apply();
    }

    public boolean isUseCustomFont() {
        return prefs().getBoolean(KEY_CUSTOM_FONT, false);
    }

    public void setIsUseCustomFont(boolean isUseCustomFont) {
        prefs().edit().putBoolean(KEY_CUSTOM_FONT, isUseCustomFont).apply();
    }

    public boolean isUseCustomTheme() {
        return prefs().getBoolean(KEY_CUSTOM_THEME, false);
    }

    public void setIsUseCustomTheme(boolean isUseCustomTheme) {
        prefs().edit().putBoolean(KEY_CUSTOM_THEME, isUseCustomTheme).apply();
    }

    public long getAdShowTime() {
        // Returns 0 when never set; the stored long is whatever the caller passed and is not
        // interpreted here.
        return prefs().getLong(KEY_AD_SHOW_TIME, 0);
    }

    public void setAdShowTime(long time) {
        prefs().edit().putLong(KEY_AD_SHOW_TIME, time).apply();
    }

    public boolean isPermissionRequested() {
        return prefs().getBoolean(KEY_PERMISSION_REQUESTED, false);
    }

    public void setPermissionRequested(boolean requested) {
        prefs().edit().putBoolean(KEY_PERMISSION_REQUESTED, requested).apply();
    }

    /**
     * 邀请活动是否开启（开启时登录页显示邀请码输入）
     */
    public void setInviteActivityOpen(boolean open) {
        prefs().edit().putBoolean(KEY_INVITE_ACTIVITY_OPEN, open).apply();
    }

    /**
     * Reads the key written by setInviteActivityOpen and stays false until that method is called.
     */
    public boolean isInviteCodeEnabled() {
        return prefs().getBoolean(KEY_INVITE_ACTIVITY_OPEN, false);
    }

    public void setVersionCode(int versionCode) {
        prefs().edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }

    public void setIsAgreePrivacy(boolean agree) {
        prefs().edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
