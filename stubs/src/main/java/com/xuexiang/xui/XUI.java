package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;

import com.xuexiang.xui.logs.UILog;

/**
 * Stand-in for XUI's entry class (library not served here): keeps the application context for the
 * other helpers, switches logging, loads the global font from assets and tells the screen type.
 */
public class XUI {

    private static Application sContext;
    private static Typeface sDefaultTypeface;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void debug(boolean isDebug) {
        UILog.debug(isDebug);
    }

    /** Loads the font at this assets path as the default typeface. */
    public static void initFontStyle(String fontPath) {
        sDefaultTypeface = Typeface.createFromAsset(sContext.getAssets(), fontPath);
    }

    /** The font set by initFontStyle, else the system default. */
    public static Typeface getDefaultTypeface() {
        return sDefaultTypeface != null ? sDefaultTypeface : Typeface.DEFAULT;
    }

    /** 3 big tablet, 2 small tablet, 1 phone. */
    public static int getScreenType() {
        Configuration config = sContext.getResources().getConfiguration();
        if (config.smallestScreenWidthDp >= 720) {
            return 3;
        }
        return config.smallestScreenWidthDp >= 600 ? 2 : 1;
    }
}
