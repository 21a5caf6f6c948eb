package com.melrivex.zgsc.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理栈
 */

public class ActivityUtils {

    private static ActivityUtils instance;
    private Map<String, Activity> activities = new HashMap<String, Activity>();

    /**
     * Lazy singleton without synchronization; call it from one thread only.
     */
    public static ActivityUtils getInstance() {

        if (instance == null) {
            instance = new ActivityUtils();
        }

        return instance;
    }

    public void addActivity(String tag, Activity activity) {

        // The first activity registered under a tag wins; later ones with the same tag are ignored
        // and never tracked, unless the tracked one is already finishing or destroyed.
        Activity current = activities.get(tag);
        if (current == null || current.isDestroyed() || current.isFinishing()) {

            activities.put(tag, activity);
        }
    }

    public void finishActivity(String tag) {
        Activity activity = activities.get(tag);
        if (activity != null) {
            // An activity already finishing or destroyed is only dropped from the map, so finish
            // is not called twice.
            if (activity.isDestroyed() || activity.isFinishing()){
                activities.remove(tag);
                return;
            }

            activity.finish();
            activities.remove(tag);
        }
    }
}
