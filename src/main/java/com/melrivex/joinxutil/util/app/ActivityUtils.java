/*
 * Starts activities, using the application context when no context is given.
 */
package com.melrivex.joinxutil.util.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melrivex.joinxutil.util.XUtil;

/**
 * Activity启动工具
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clazz) {
        startActivity(XUtil.getContext(), new Intent(XUtil.getContext(), clazz));
    }

    public static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added here; the class-only overload always takes this path.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
