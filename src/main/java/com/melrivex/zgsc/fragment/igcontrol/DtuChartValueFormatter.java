/*
 * Formats chart values with exactly two decimals in the default locale, for example 3.5 → "3.50"
 * and 12 → "12.00".
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class DtuChartValueFormatter extends ValueFormatter {
    private DecimalFormat formatter = new DecimalFormat("0.00");

    @Override
    public String getFormattedValue(float value) {
        return formatter.format(value);
    }
}
