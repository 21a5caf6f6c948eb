package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils (library not served here): {@code setEnable}
 * allows turning with the device, {@code resolveByClick} turns the screen to landscape or back,
 * {@code backToProtVideo} goes back to portrait, {@code releaseListener} lets go of the activity's
 * orientation.
 */
public class OrientationUtils {

    private final Activity activity;
    private final GSYVideoPlayer player;
    private boolean enable;
    private boolean landscape;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        activity.setRequestedOrientation(enable ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int backToProtVideo() {
        if (!landscape) return 0;
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        enable = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
