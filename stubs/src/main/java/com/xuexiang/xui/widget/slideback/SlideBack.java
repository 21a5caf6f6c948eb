package com.xuexiang.xui.widget.slideback;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.WeakHashMap;

/**
 * Stand-in for XUI's SlideBack (library not served here): a swipe from the left edge of the
 * activity to the right calls the registered back callback.
 */
public class SlideBack {

    private static final WeakHashMap<Activity, View> EDGES = new WeakHashMap<>();

    private final Activity mActivity;
    private SlideBackCallBack mCallBack;

    private SlideBack(Activity activity) {
        mActivity = activity;
    }

    public static SlideBack with(Activity activity) {
        return new SlideBack(activity);
    }

    public static void unregister(Activity activity) {
        View edge = EDGES.remove(activity);
        if (edge != null && edge.getParent() != null) {
            ((ViewGroup) edge.getParent()).removeView(edge);
        }
    }

    public SlideBack haveScroll(boolean haveScroll) {
        return this;
    }

    public SlideBack callBack(SlideBackCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /** A thin strip at the left edge watches for the swipe. */
    public void register() {
        View edge = new View(mActivity);
        float density = mActivity.getResources().getDisplayMetrics().density;
        float[] downX = new float[1];
        edge.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX[0] = event.getRawX();
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getRawX() - downX[0] > 80 * density && mCallBack != null) {
                mCallBack.onSlideBack();
            }
            return true;
        });
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(edge,
                new FrameLayout.LayoutParams((int) (16 * density), FrameLayout.LayoutParams.MATCH_PARENT));
        EDGES.put(mActivity, edge);
    }

    /** Called on a back swipe. */
    public interface SlideBackCallBack {
        void onSlideBack();
    }
}
