/*
 * View that draws a horizontal row of short rounded vertical bars centred in its bounds, as a
 * sound level meter. setData sets how many bars, counted from the left, use the active colour. The
 * rest use the inactive colour. Setters for stroke width, bar count and bar spacing each request a
 * redraw, and postInvalidate lets the level be updated from a non-UI thread.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrivex.zgsc.R;

@SuppressLint("ResourceAsColor")
public class LinesVoiceView extends View {
    /**
     * These resource-id defaults are replaced by colours in initAttributes, which every
     * constructor calls.
     */
    public int inactiveColor = R.color.colorAccent;
    public int activeColor = R.color.colorPrimaryDark;
    public int lineWidth = 5;
    private String tag = getClass().getSimpleName();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level = 0;
    private int barCount = 13;
    private int reserved = 0;
    private int barSpacing = 30;

    public LinesVoiceView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public LinesVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public LinesVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public void setRect_width(int line_width) {
        this.lineWidth = line_width;
        paint.setStrokeWidth(lineWidth);
        postInvalidate();
    }

    @SuppressLint("ResourceAsColor")
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinesVoiceView);
        // Styleable indices map as 0 line width, 1 inactive colour, 2 active colour; the defaults
        // are white, black and 20.
        inactiveColor = typedArray.getColor(1, Color.WHITE);
        activeColor = typedArray.getColor(2, Color.BLACK);
        lineWidth = typedArray.getInt(0, 20);
        typedArray.recycle();

        paint.setAntiAlias(true);//去除毛边
        paint.setDither(true);//防抖动
        paint.setStrokeCap(Paint.Cap.ROUND);//画笔样式，圆滑
        // The stroke width is set here; later setRect_width calls change both the offset used in
        // onDraw and the stroke.
        paint.setStrokeWidth(lineWidth);//线宽
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Distance from the first bar to the last: 12 gaps of 30 give 360.
        float start_x = (barCount - 1) * barSpacing;
        // Bars are numbered from 1, so a level of 5 colours the first five and a level of 0
        // colours none.
        for (int i = 1; i <= barCount; i++) {
            //画笔颜色
            if (i <= level) {
                paint.setColor(activeColor);
                //画一条竖线
                canvas.drawLine(-start_x / 2 + getWidth() / 2 + barSpacing * i - lineWidth * 2, getHeight() * 2.0F / 5.0F, -start_x / 2 + getWidth() / 2 + barSpacing * i - lineWidth * 2, getHeight() * 3.0F / 5.0F, paint);
            } else {
                paint.setColor(inactiveColor);
                canvas.drawLine(-start_x / 2 + getWidth() / 2 + barSpacing * i - lineWidth * 2, getHeight() * 2.0F / 5.0F, -start_x / 2 + getWidth() / 2 + barSpacing * i - lineWidth * 2, getHeight() * 3.0F / 5.0F, paint);
            }
            //保存画布状态
            canvas.save();
        }
    }

    /**
     * 跟新数据
     */
    public void setData(int level) {
        // Values above the bar count simply colour every bar.
        this.level = level;
        postInvalidate();//刷新视图
    }

    public void setAllDataSize(int size) {
        // Changes the number of bars and with it the span used to centre the row.
        this.barCount = size;
        postInvalidate();
    }

    public void setWithSpacing(int withSpacing) {
        this.barSpacing = withSpacing;
        postInvalidate();
    }
}
