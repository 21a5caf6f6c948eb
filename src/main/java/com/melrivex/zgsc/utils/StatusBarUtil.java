/*
 * Lets content draw under a transparent status bar and pushes chosen views down by the status bar
 * height. Every padding alias calls the same one method, so a change there affects all of them.
 */
package com.melrivex.zgsc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 沉浸式状态栏工具。
 * 顶部让出状态栏高度：setupToolbar、adaptToolbar、adjustToolbar、fitToolbar、setStatusBarPadding、
 * setToolbarPadding、addStatusBarPadding、setPaddingTop、fitView、adjustSearchView（内边距），
 * setMarginTop（外边距）；状态栏透明：setImmersive、setTranslucentStatus、setTransparentStatusBar、setupStatusBar。
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name. If it is missing, the id is 0 and the height is
        // 0, so views are left where they are.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 顶部内边距加上状态栏高度，固定高度的视图同时加高
     */
    public static void addStatusBarPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height is grown, because match_parent and wrap_content are
        // negative constants and are left as they are. For example, a 56 px toolbar with a 24 px
        // status bar becomes 80 px tall with 24 px more top padding.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        // Padding is added, not set, so calling this twice on one view shifts it down by twice the
        // status bar height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setupToolbar(Context context, View toolbar) {
        addStatusBarPadding(context, toolbar);
    }

    public static void adaptToolbar(Context context, View toolbar) {
        addStatusBarPadding(context, toolbar);
    }

    public static void adjustToolbar(Context context, View toolbar) {
        addStatusBarPadding(context, toolbar);
    }

    public static void fitToolbar(Context context, View toolbar) {
        addStatusBarPadding(context, toolbar);
    }

    public static void setStatusBarPadding(Context context, View toolbar) {
        addStatusBarPadding(context, toolbar);
    }

    public static void setToolbarPadding(Context context, View toolbar) {
        addStatusBarPadding(context, toolbar);
    }

    public static void setPaddingTop(Context context, View view) {
        addStatusBarPadding(context, view);
    }

    public static void fitView(Context context, View view) {
        addStatusBarPadding(context, view);
    }

    public static void adjustSearchView(Context context, View view) {
        addStatusBarPadding(context, view);
    }

    /**
     * 顶部外边距加上状态栏高度
     */
    public static void setMarginTop(Context context, View view) {
        // Needs margin-capable layout params and leaves other views unchanged; repeated calls also
        // add up.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void setImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        // Clears the translucent flag, which would tint the bar, and asks the window to draw the
        // bar background itself, so that the transparent color below takes effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // These flags let content extend under the status bar while keeping insets stable; the
        // padding helpers above then move chosen views back below the bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setTranslucentStatus(Activity activity) {
        setImmersive(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setImmersive(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setImmersive(activity);
    }
}
