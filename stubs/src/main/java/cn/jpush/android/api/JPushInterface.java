package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client API (push service not served here). It accepts the app's
 * registration and reports, but there is no push server: no registration id is ever issued and no
 * message of its own is delivered.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /**
     * The id the push server gave this device; empty while it has given none.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        // Nothing to report to: no push server is attached.
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
