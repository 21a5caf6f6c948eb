/*
 * Turns an x-axis position into a label from the list given at construction, shortening labels
 * that are 19 characters long.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class DtuChartXAxisValueFormatter extends ValueFormatter {
    private List<String> labels;

    public DtuChartXAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Positions outside 0..size-1 get an empty label. Fractional positions are truncated, so
        // 2.7 shows labels.get(2).
        if (value < 0 || value >= labels.size())
            return "";

        String label = labels.get((int) value);

        // Labels of any other length are returned as they are.
        if (label.length() == 19) {
            //strip year and seconds: '2019-06-21 13:45:23' -> '06-21 13:45'
            label = label.substring(5, label.length() - 3);
        }

        return label;
    }
}
