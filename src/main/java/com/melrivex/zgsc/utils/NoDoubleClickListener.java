/*
 * Forwards a click to onNoDoubleClick only when at least a second has passed since the last
 * forwarded click. Ignored clicks do not restart the window.
 */
package com.melrivex.zgsc.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：上次点击后一秒内的点击被忽略
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Starting at minus the interval lets the very first click through even if uptime is under a
     * second: 500 - (-1000) = 1500, which is at least 1000.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
