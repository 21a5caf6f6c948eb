/*
 * General app helpers: opening links in the in-app web page, clipboard copy, list layout, image
 * picker setup, id and timestamp creation, and debug-only texts driven by the flag that init sets.
 */
package com.melrivex.zgsc.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.webview.AgentWebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 通用工具
 */
public final class Utils {
    /**
     * Stays false until init runs, so getDebugText and getDebugDetail return empty strings before
     * then.
     */
    private static boolean debug;

    private Utils() {
    }

    /**
     * @param context 上下文
     * @param isDebug 是否调试模式（影响getDebugText）
     */
    public static void init(Context context, boolean isDebug) {
        debug = isDebug;
    }

    /**
     * 在应用内网页中打开链接
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra(AgentWebActivity.KEY_URL, url);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK. An Activity context starts the page in its own task without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void goWeb(Context context, String url) {
        openUrl(context, url);
    }

    public static void openDetail(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * 恢复应用主题（城市选择等临时换过主题后）
     */
    public static void restoreTheme(Activity activity) {
        if (activity != null) {
            activity.setTheme(R.style.AppTheme);
        }
    }

    public static void copyText(String text) {
        // Uses the application context, so the copy does not depend on which screen calls it.
        ClipboardManager cm = (ClipboardManager) XUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * 多选图片（最多8张），调用方再接 selectionMedia(...).forResult(...)
     */
    public static PictureSelectionModel getPictureSelector(Fragment fragment) {
        // Returns the builder unstarted, so the caller can add preselected media and a request
        // code before launching.
        return PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.XUIPictureStyle)
                .maxSelectNum(8)
                .selectionMode(PictureConfig.MULTIPLE);
    }

    public static String generateId() {
        // Random (version 4) UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. Time
        // is in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getDebugText() {
        return debug ? "[debug]" : "";
    }

    public static String getDebugDetail() {
        // On API level 33 this gives " sdk=33"; the leading space lets it be appended to other
        // text.
        return debug ? " sdk=" + Build.VERSION.SDK_INT : "";
    }
}
