package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData (library not served here): the bar sets of a BarChart, the
 * bar width in x units, and {@code groupBars} placing the i-th bar of every set side by side.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Moves the bars so group i starts at fromX + i * group width, sets side by side inside it. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        if (sets == 0) return;
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        int groups = 0;
        for (IBarDataSet set : getDataSets()) groups = Math.max(groups, set.getEntryCount());
        for (int g = 0; g < groups; g++) {
            float start = fromX + g * groupWidth + groupSpace / 2f;
            for (int s = 0; s < sets; s++) {
                IBarDataSet set = getDataSetByIndex(s);
                if (g < set.getEntryCount()) {
                    set.getEntryForIndex(g).setX(start + s * (barWidth + barSpace) + barWidth / 2f + barSpace / 2f);
                }
            }
        }
        notifyDataChanged();
    }
}
