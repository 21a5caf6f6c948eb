/*
 * Static helpers that read and write the saved Wi-Fi SSID and password as strings in the
 * "ZGSC_PREF_CCD" preferences file.
 */
package com.melrivex.captureccdmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * Looked up on each call. Any context of the app resolves to the same private file.
     */
    private static SharedPreferences getPreferences(Context c){
        return c.getSharedPreferences("ZGSC_PREF_CCD", Context.MODE_PRIVATE);
    }

    public static String getSsid(Context c) {
        // A missing key yields the empty string, never null.
        return getPreferences(c).getString("ccd_ssid", "");
    }

    public static void saveSsid(Context c, String ssid) {
        SharedPreferences.Editor editor = getPreferences(c).edit();
        editor.putString("ccd_ssid", ssid);
        // commit writes synchronously on the calling thread. Its boolean success result is
        // ignored.
        editor.commit();
    }

    public static String getPassword(Context c) {
        return getPreferences(c).getString("ccd_pwd", "");
    }

    public static void savePassword(Context c, String password) {
        SharedPreferences.Editor editor = getPreferences(c).edit();
        editor.putString("ccd_pwd", password);
        editor.commit();
    }
}
