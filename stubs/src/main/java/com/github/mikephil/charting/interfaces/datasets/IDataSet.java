package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's IDataSet (library not served here): what a chart reads from a set
 * of entries to draw it.
 */
public interface IDataSet<E extends Entry> {

    int getEntryCount();

    E getEntryForIndex(int index);

    int getColor();

    int getValueTextColor();

    String getLabel();

    boolean isDrawIconsEnabled();
}
