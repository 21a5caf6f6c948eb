package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

/** Stand-in for the Hyphenate chat SDK's version check. */
public class VersionUtils {
    public static boolean isTargetQ(Context context) {
        return Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29;
    }
}
