/*
 * Stores setDrawValueAboveBar without reading it, whereas MPAndroidChart uses it to place value
 * labels above or inside each bar.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart (library not served here): each entry a bar of the data's
 * bar width centred on its x, in its set's colour, optionally over a grey shadow to the top.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float dataXMin() {
        return Math.min(super.dataXMin(), data == null ? 0f : data.getXMin() - data.getBarWidth() / 2f);
    }

    @Override
    protected float dataXMax() {
        return Math.max(super.dataXMax(), data == null ? 0f : data.getXMax() + data.getBarWidth() / 2f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float left = xToPx(e.getX() - half);
                float right = xToPx(e.getX() + half);
                if (drawBarShadow) {
                    // Fixed grey, where MPAndroidChart takes each set's bar shadow colour.
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, yToPx(yMax()), right, yToPx(yMin()), paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(left, yToPx(e.getY()), right, yToPx(Math.max(0f, yMin())), paint);
            }
        }
    }
}
