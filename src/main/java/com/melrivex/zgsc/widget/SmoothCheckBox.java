/*
 * Stores a checked flag through the Checkable methods and draws it as a circle. setChecked redraws
 * only when the value actually changes, and toggle goes through setChecked.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形勾选框：选中时实心蓝圆，未选中时灰色圆环；点击不自动切换，由调用方 setChecked
 */
public class SmoothCheckBox extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Skipping equal values avoids needless redraws.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius stays 2 px inside half the smaller side, so the 3 px unchecked ring, which
        // reaches 1.5 px outward, is not clipped. A 48×40 view gives r = 18.
        float r = Math.min(getWidth(), getHeight()) / 2f - 2;
        paint.setColor(checked ? Color.parseColor("#1F7FD6") : Color.GRAY);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
