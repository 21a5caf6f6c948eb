package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (library not served here): a point in px.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
