/*
 * Horizontal alignment, orientation and drawInside are stored but never read, so the legend always
 * runs in one row from the left, whereas MPAndroidChart lays it out by them.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (library not served here): one entry per data set (its form
 * in the set's colour, then its label), along the top or bottom edge.
 */
public class Legend extends ComponentBase {

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendForm form = LegendForm.SQUARE;
    private boolean drawInside;
    private float formSize = 8f;
    private float formToTextSpace = 3f;
    private float xEntrySpace = 6f;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setForm(LegendForm value) {
        form = value;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public void setFormSize(float value) {
        formSize = value;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormToTextSpace(float value) {
        formToTextSpace = value;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public void setXEntrySpace(float value) {
        xEntrySpace = value;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, SQUARE, CIRCLE, LINE }
}
