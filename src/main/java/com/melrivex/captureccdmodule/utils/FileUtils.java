package com.melrivex.captureccdmodule.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * get the directory for cache files
     *
     * @param context       <tt>Context</tt>
     * @param cacheDirName  directory
     * @return cache dir, created if missing
     */
    public static File getCacheDirectory(Context context, String cacheDirName) {
        // External storage is preferred; internal storage is used only when external is not
        // mounted.
        File cacheDir = getExternalCacheDirectory(context, cacheDirName);
        if (cacheDir == null) {
            cacheDir = getInternalCacheDirectory(context, cacheDirName);
        }

        // The mkdirs result is ignored, so the returned directory may still not exist.
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    /**
     * get external directory for cache files
     *
     * @param context       <tt>Context</tt>
     * @param cacheDirName  directory
     * @return cache dir, or null if external storage is not mounted
     */
    public static File getExternalCacheDirectory(Context context, String cacheDirName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // A blank name selects the external cache dir; any other name gives a folder under
            // external files, not under cache.
            if (Utils.isBlank(cacheDirName)) {
                cacheDir = context.getExternalCacheDir();
            } else {
                cacheDir = context.getExternalFilesDir(cacheDirName);
            }
            // /storage/emulated/0/Android/data/<package_name>/cache
            if (cacheDir == null) {
                // Path built by hand when the platform call returns null.
                cacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + cacheDirName);
            }
            if (cacheDir != null && !cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }

        return cacheDir;
    }

    /**
     * get internal directory for cache files
     *
     * @param context      <tt>Context</tt>
     * @param cacheDirName directory
     * @return cache dir, created if missing
     */
    public static File getInternalCacheDirectory(Context context, String cacheDirName) {
        File cacheDir;
        // A blank name gives the internal cache dir; any other name gives a folder under internal
        // files.
        if (Utils.isBlank(cacheDirName)) {
            cacheDir = context.getCacheDir();
        } else {
            cacheDir = new File(context.getFilesDir(), cacheDirName);
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }
}
