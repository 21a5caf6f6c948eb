package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (library not served here): a chart's caption, drawn in
 * its bottom right corner when enabled and not empty.
 */
public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
