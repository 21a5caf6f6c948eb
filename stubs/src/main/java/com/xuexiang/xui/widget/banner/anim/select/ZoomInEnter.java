package com.xuexiang.xui.widget.banner.anim.select;

import android.view.View;

/** Stand-in for XUI's ZoomInEnter (library not served here): grows the selected indicator. */
public class ZoomInEnter {

    public void playOn(View view) {
        view.setScaleX(1.5f);
        view.setScaleY(1.5f);
    }
}
