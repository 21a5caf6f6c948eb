package com.mengpeng.recyclerviewgallery;

import android.view.View;

/**
 * Stand-in for recyclerviewgallery's CarouselZoomPostLayoutListener (library not served here):
 * shrinks children the further they are from the centre, the centred one at full size.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f - Math.min(1f, Math.abs(itemPositionToCenterDiff)) * 0.2f;
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
