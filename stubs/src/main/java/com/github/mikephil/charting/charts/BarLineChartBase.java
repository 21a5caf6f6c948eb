/*
 * Touch here is only a sideways drag or a tap, with none of MPAndroidChart's pinch zoom,
 * double-tap zoom or fling, and the y range is never zoomed.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's chart base (library not served here): keeps the data, axes, legend
 * and description, and draws them plainly: the x range shown (all of it, or a window after
 * {@code zoom}/{@code moveViewToX}, dragged sideways when drag is on), y from the data (or the axis
 * minimum), axis labels through the axes' formatters, value labels through the data's formatter
 * when no more than the max visible value count are in view. A tap selects the nearest entry and
 * tells the value-selected listener; gestures go to the gesture listener.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener selectedListener;
    private OnChartGestureListener gestureListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    /**
     * Stored but never read, as y is never zoomed.
     */
    private boolean scaleYEnabled = true;
    /**
     * Stored but never read, so y does not rescale to the entries in view, as MPAndroidChart's
     * does when this is on.
     */
    private boolean autoScaleMinMax;
    private boolean drawGridBackground;
    private boolean drawBorders;
    /**
     * Stored but never read, as no pinch gesture is handled.
     */
    private boolean pinchZoom;
    private int maxVisibleValueCount = 100;
    private float extraBottomOffset;
    private float visibleXRangeMinimum;
    private float scaleX = 1f;
    private Float viewLeftX;
    private Highlight highlight;
    private float downX;
    private float downViewLeft;
    private boolean dragged;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        xAxis.setYOffset(5f);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        viewLeftX = null;
        scaleX = 1f;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        updateContentRect();
        return viewPortHandler;
    }

    public Highlight getHighlighted() {
        return highlight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectedListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        gestureListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    /** Zooms the x range in by scaleX (y zoom is not supported); the given centre is in px. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The scaleY and y arguments and scaleYEnabled are ignored, whereas MPAndroidChart's zoom
        // scales both axes around the given point.
        if (scaleXEnabled && scaleX > 0) {
            float centerValue = valueAtPx(x);
            this.scaleX *= scaleX;
            float range = visibleRange();
            viewLeftX = centerValue - range / 2f;
            clampView();
        }
        invalidate();
    }

    /** Moves the shown window so its left edge is at the x value (as far as the data goes). */
    public void moveViewToX(float xValue) {
        viewLeftX = xValue;
        clampView();
        invalidate();
    }

    protected float dataXMin() {
        return xAxis.minimumOr(data == null ? 0f : data.getXMin());
    }

    protected float dataXMax() {
        return xAxis.maximumOr(data == null ? 0f : data.getXMax());
    }

    private float visibleRange() {
        float full = Math.max(dataXMax() - dataXMin(), 1e-3f);
        float range = full / Math.max(scaleX, 1f);
        return Math.min(full, Math.max(range, visibleXRangeMinimum));
    }

    private void clampView() {
        float range = visibleRange();
        float left = viewLeftX == null ? dataXMin() : viewLeftX;
        viewLeftX = Math.max(dataXMin(), Math.min(left, dataXMax() - range));
    }

    protected float lowestVisibleX() {
        return viewLeftX == null ? dataXMin() : viewLeftX;
    }

    protected float highestVisibleX() {
        return lowestVisibleX() + visibleRange();
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void updateContentRect() {
        float bottom = getHeight() - px(15 + extraBottomOffset) - px(xAxis.getYOffset());
        if (legend.isEnabled() && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            bottom -= px(legend.getTextSize() + 4);
        }
        float top = px(10);
        if (legend.isEnabled() && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += px(legend.getTextSize() + 4);
        }
        float left = axisLeft.isEnabled() ? px(40) : px(10);
        float right = getWidth() - (axisRight.isEnabled() ? px(40) : px(10));
        viewPortHandler.setContent(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    protected float yMin() {
        float min = data == null ? 0f : data.getYMin();
        // A set axis minimum can only lower the bottom, never raise it above the data minimum, and
        // no axis maximum is consulted for y, whereas MPAndroidChart fixes the range to both when
        // set.
        return Math.min(axisLeft.minimumOr(min), min);
    }

    protected float yMax() {
        float max = data == null ? 1f : data.getYMax();
        float min = yMin();
        // Adds 5% headroom above the data maximum, where MPAndroidChart's y axis defaults to 10%
        // top space.
        return max <= min ? min + 1f : max + (max - min) * 0.05f;
    }

    protected float xToPx(float x) {
        RectF r = viewPortHandler.getContentRect();
        return r.left + (x - lowestVisibleX()) / visibleRange() * r.width();
    }

    protected float yToPx(float y) {
        RectF r = viewPortHandler.getContentRect();
        return r.bottom - (y - yMin()) / (yMax() - yMin()) * r.height();
    }

    private float valueAtPx(float px) {
        RectF r = viewPortHandler.getContentRect();
        if (r.width() <= 0) return lowestVisibleX();
        return lowestVisibleX() + (px - r.left) / r.width() * visibleRange();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateContentRect();
        RectF r = viewPortHandler.getContentRect();
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(px(12));
            canvas.drawText("No chart data available.", r.left, r.centerY(), paint);
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, paint);
        }
        drawAxes(canvas, r);
        canvas.save();
        canvas.clipRect(r);
        drawData(canvas);
        canvas.restore();
        drawValues(canvas);
        drawLegend(canvas);
        if (description != null && description.isEnabled() && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(px(description.getTextSize()));
            canvas.drawText(description.getText(), r.right - paint.measureText(description.getText()), getHeight() - px(2), paint);
        }
    }

    private void drawAxes(Canvas canvas, RectF r) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        if (drawBorders) {
            paint.setColor(Color.GRAY);
            canvas.drawRect(r, paint);
        }
        float low = lowestVisibleX();
        float high = highestVisibleX();
        int count = xAxis.getLabelCount();
        // Labels always go below the content area whatever XAxis position is set, while
        // MPAndroidChart's XAxis defaults to the top.
        if (xAxis.isEnabled()) {
            paint.setColor(Color.GRAY);
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(px(xAxis.getTextSize()));
            for (int i = 0; i < count && xAxis.isDrawLabelsEnabled(); i++) {
                float value = low + (high - low) * i / (count - 1);
                float x = xToPx(value);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, r.top, x, r.bottom, paint);
                }
                String label = xAxis.getFormattedLabel(value);
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(label, x - paint.measureText(label) / 2f, r.bottom + px(xAxis.getYOffset()) + paint.getTextSize(), paint);
            }
        }
        // Both y axes use the left axis's range, where MPAndroidChart scales each axis from the
        // data sets bound to it.
        drawYAxis(canvas, axisLeft, r.left, true);
        drawYAxis(canvas, axisRight, r.right, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float xPos, boolean left) {
        if (!axis.isEnabled()) return;
        RectF r = viewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(xPos, r.top, xPos, r.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(px(axis.getTextSize()));
        int count = axis.getLabelCount();
        for (int i = 0; i < count && axis.isDrawLabelsEnabled(); i++) {
            float value = yMin() + (yMax() - yMin()) * i / (count - 1);
            float y = yToPx(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
            String label = axis.getFormattedLabel(value);
            paint.setColor(axis.getTextColor());
            float w = paint.measureText(label);
            canvas.drawText(label, left ? xPos - w - px(3) : xPos + px(3), y + paint.getTextSize() / 3f, paint);
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    private void drawValues(Canvas canvas) {
        int visible = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x >= lowestVisibleX() && x <= highestVisibleX()) visible++;
            }
        }
        if (visible > maxVisibleValueCount) return;
        ValueFormatter formatter = data.getValueFormatter();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(px(data.getValueTextSize()));
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            paint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < lowestVisibleX() || e.getX() > highestVisibleX()) continue;
                String label = formatter != null
                        ? formatter.getPointLabel(e)
                        : new ValueFormatter() { }.getFormattedValue(e.getY());
                canvas.drawText(label, xToPx(e.getX()) - paint.measureText(label) / 2f, yToPx(e.getY()) - px(4), paint);
                if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                    int x = (int) xToPx(e.getX());
                    int y = (int) yToPx(e.getY());
                    e.getIcon().setBounds(x - 12, y - 40, x + 12, y - 16);
                    e.getIcon().draw(canvas);
                }
            }
        }
        if (highlight != null) {
            RectF r = viewPortHandler.getContentRect();
            paint.setColor(Color.rgb(255, 187, 115));
            float x = xToPx(highlight.getX());
            canvas.drawLine(x, r.top, x, r.bottom, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(px(legend.getTextSize()));
        float x = px(legend.getXOffset()) + viewPortHandler.getContentRect().left;
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? paint.getTextSize() + px(2) : getHeight() - px(4);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            // Any form but NONE is drawn as a square, where MPAndroidChart draws circles and lines
            // for CIRCLE and LINE.
            if (legend.getForm() != Legend.LegendForm.NONE) {
                float size = px(legend.getFormSize());
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - size, x + size, y, paint);
                x += size + px(legend.getFormToTextSpace());
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + px(legend.getXEntrySpace());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || data == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downViewLeft = lowestVisibleX();
                dragged = false;
                if (gestureListener != null) gestureListener.onChartGestureStart(ev, ChartTouchListener.ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The view stops where the finger lifts, whereas MPAndroidChart keeps scrolling
                // with deceleration after a fling by default.
                if (dragEnabled && Math.abs(dx) > 8) {
                    dragged = true;
                    RectF r = viewPortHandler.getContentRect();
                    viewLeftX = downViewLeft - dx / Math.max(r.width(), 1f) * visibleRange();
                    clampView();
                    invalidate();
                    if (gestureListener != null) gestureListener.onChartTranslate(ev, dx, 0f);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    selectNearest(ev.getX());
                    if (gestureListener != null) gestureListener.onChartSingleTapped(ev);
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(ev, dragged ? ChartTouchListener.ChartGesture.DRAG
                            : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                return true;
            default:
                return true;
        }
    }

    private void selectNearest(float pxX) {
        updateContentRect();
        float value = valueAtPx(pxX);
        Entry best = null;
        int bestSet = -1;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Every tap on data selects an entry, whereas MPAndroidChart clears the selection
                // when the highlighted value is tapped again.
                if (best == null || Math.abs(e.getX() - value) < Math.abs(best.getX() - value)) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            highlight = null;
            if (selectedListener != null) selectedListener.onNothingSelected();
        } else {
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (selectedListener != null) selectedListener.onValueSelected(best, highlight);
        }
        invalidate();
    }
}
