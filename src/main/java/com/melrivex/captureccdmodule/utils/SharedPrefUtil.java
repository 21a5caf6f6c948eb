/*
 * Lazy singleton holding the "ZGSC_PREF_CCD" preferences file. The constructor reads the static
 * context field, so that field must be set before SingletonHolder is first touched.
 */
package com.melrivex.captureccdmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description:该类作为SharedPreferences的工具类，用于操作配置文件
 */
public class SharedPrefUtil {
    /**
     * 配置文件
     */
    private SharedPreferences preferences;

    /**
     * INSTANCE is created when SingletonHolder is first accessed. JVM class initialization runs
     * that only once.
     */
    private static class SingletonHolder {
        private static final SharedPrefUtil INSTANCE = new SharedPrefUtil();
    }

    private static Context context;

    private SharedPrefUtil() {
        // Same file name as in SharedPreferencesUtils, so both see the same keys.
        preferences = context.getSharedPreferences("ZGSC_PREF_CCD", Context.MODE_PRIVATE);
    }
}
