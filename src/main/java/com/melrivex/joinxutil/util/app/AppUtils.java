/*
 * Relaunches the app's launch activity on the main thread after a delay.
 */
package com.melrivex.joinxutil.util.app;

import android.content.Context;
import android.content.Intent;

import com.melrivex.joinxutil.util.XUtil;

/**
 * 应用工具
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * 延时重启应用：延时后重新打开启动页并清空任务栈
     */
    public static void restartApp(long delayMillis) {
        Context context = XUtil.getContext();
        XUtil.getMainHandler().postDelayed(() -> {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // A package without a launch intent does nothing. Otherwise NEW_TASK with CLEAR_TASK
            // removes the current task's activities before the launch activity starts.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }, delayMillis);
    }
}
