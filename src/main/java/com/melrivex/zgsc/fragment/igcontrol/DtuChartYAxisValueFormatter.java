/*
 * Formats y-axis values with two decimals in the default locale, for example 7 → "7.00".
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class DtuChartYAxisValueFormatter extends ValueFormatter {
    private DecimalFormat formatter = new DecimalFormat("0.00");

    @Override
    public String getFormattedValue(float value) {
        return formatter.format(value);
    }
}
