package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (library not served here): the area of the chart
 * view that the data is drawn in.
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public MPPointF getContentCenter() {
        return new MPPointF(contentRect.centerX(), contentRect.centerY());
    }
}
