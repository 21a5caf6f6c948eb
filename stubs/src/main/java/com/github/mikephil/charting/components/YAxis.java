package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (library not served here): a vertical axis, left or right.
 */
public class YAxis extends AxisBase {
}
