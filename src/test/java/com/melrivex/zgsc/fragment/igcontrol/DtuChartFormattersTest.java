/*
 * Draws a LineChart of three readings onto a bitmap and checks the text that reaches the canvas,
 * so the test sees what the three app formatters produce when the chart is drawn. The x axis runs
 * from 0 to 2 with three labels, one per entry. Each entry's x is its index into the times list
 * that the x formatter receives.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The history chart's formatters, set up as DtuDataHistoryFragment.setChartData does: the drawn
 * x labels are the readings' times without year and seconds, the drawn values have two decimals.
 */
@RunWith(RobolectricTestRunner.class)
public class DtuChartFormattersTest {

    /**
     * Keeps every string passed to drawText, in order, while still drawing it.
     */
    private static class RecordingCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        RecordingCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    }

    @Test
    public void historyChartDrawsTimeLabelsAndTwoDecimalValues() {
        List<String> times = Arrays.asList("2019-06-21 13:45:23", "2019-06-21 14:45:23", "2019-06-21 15:45:23");
        float[] values = {20.5f, 21.257f, 19f};
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(times.size() - 1);
        xAxis.setLabelCount(times.size());
        xAxis.setValueFormatter(new DtuChartXAxisValueFormatter(times));
        chart.getAxisLeft().setValueFormatter(new DtuChartYAxisValueFormatter());
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) entries.add(new Entry(i, values[i]));
        LineData data = new LineData(new LineDataSet(entries, "水温"));
        data.setValueFormatter(new DtuChartValueFormatter());
        chart.setData(data);

        // The chart needs a size before it can draw, so measure and layout give it 600 by 400, the
        // same size as the bitmap canvas.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        RecordingCanvas canvas = new RecordingCanvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);

        // Each label is a time without year and seconds; for example, 2019-06-21 13:45:23 becomes
        // 06-21 13:45. The recorded list serves as the failure message.
        assertTrue(canvas.texts.toString(), canvas.texts.containsAll(Arrays.asList("06-21 13:45", "06-21 14:45", "06-21 15:45")));
        // Values are rounded to two decimals: 20.5 becomes 20.50, 21.257 becomes 21.26 and 19
        // becomes 19.00.
        assertTrue(canvas.texts.toString(), canvas.texts.containsAll(Arrays.asList("20.50", "21.26", "19.00")));
    }
}
