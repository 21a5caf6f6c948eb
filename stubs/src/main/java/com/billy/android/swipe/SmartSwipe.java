package com.billy.android.swipe;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for SmartSwipe's entry point (library not served here): {@code wrap(view)} puts the
 * view into a {@link SmartSwipeWrapper} that swipe consumers are added to.
 */
public final class SmartSwipe {

    private SmartSwipe() {
    }

    public static SmartSwipeWrapper wrap(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        wrapper.setContentView(view);
        if (lp != null) wrapper.setLayoutParams(lp);
        return wrapper;
    }
}
