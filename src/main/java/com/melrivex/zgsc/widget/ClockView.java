/*
 * Draws a square clock face with an outline, 60 ticks, the labels 3, 6, 9 and 12, red pie wedges
 * for each run of selected minutes in one half of the day, and an AM/PM caption at the centre.
 * setData supplies the minute table and the half, onMeasure sizes the view and may shrink the
 * stroke and tick lengths, and onDraw reads all of this on each pass. The canvas is turned through
 * a full rotation for the ticks and then translated to the centre, so the later steps use
 * centre-based coordinates.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melrivex.zgsc.R;

/**
 * 自定义时钟View
 * <p>
 * 展示时钟表盘与刻度, 3点 6点 9点 12点 显示数字
 * 根据数据表 boolean[1440] (某一分钟是否选中) 绘制选中的时间段, 按上午或下午显示
 */
public class ClockView extends View {

    /**
     * 表盘线条粗度
     */
    private float strokeWidth = 6;
    /**
     * 时钟刻度长度
     */
    private float longTickLength = 30;
    /**
     * 时钟刻度长度
     */
    private float shortTickLength = 30;
    /**
     * 数据表
     */
    private boolean[] slots = new boolean[1440];
    /**
     * 是否加载 上午的数据表 true 表示 slot[0-720]  false 表示 slot[720-1440]
     */
    private boolean isAm;

    /**
     * One Paint serves every drawing step, and each step resets it first so that no setting
     * carries over from the previous step.
     */
    private Paint paint = new Paint();

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 三角函数 半径确定x, y的偏移点
     *
     * @param theta  角度
     * @param radius 半径
     * @return 圆上两个对称点的坐标
     */
    private float[] pointsOnCircle(float theta, float radius) {
        // In every branch, points[2] and points[3] equal (radius·sinθ, −radius·cosθ), the point θ
        // degrees clockwise from 12 o'clock in screen coordinates, and points[0] and points[1]
        // give the opposite point. θ = 90 gives (radius, 0), the 3 o'clock position. Angles above
        // 360 match no branch and return all zeros.
        float[] points = new float[4];
        if (theta <= 90) {
            points[0] = (float) -Math.sin(theta * Math.PI / 180) * radius;
            points[1] = (float) Math.cos(theta * Math.PI / 180) * radius;
            points[2] = (float) Math.sin(theta * Math.PI / 180) * radius;
            points[3] = (float) -Math.cos(theta * Math.PI / 180) * radius;
        } else if (theta <= 180) {
            points[0] = (float) -Math.cos((theta - 90) * Math.PI / 180) * radius;
            points[1] = (float) -Math.sin((theta - 90) * Math.PI / 180) * radius;
            points[2] = (float) Math.cos((theta - 90) * Math.PI / 180) * radius;
            points[3] = (float) Math.sin((theta - 90) * Math.PI / 180) * radius;
        } else if (theta <= 270) {
            points[0] = (float) Math.sin((theta - 180) * Math.PI / 180) * radius;
            points[1] = (float) -Math.cos((theta - 180) * Math.PI / 180) * radius;
            points[2] = (float) -Math.sin((theta - 180) * Math.PI / 180) * radius;
            points[3] = (float) Math.cos((theta - 180) * Math.PI / 180) * radius;
        } else if (theta <= 360) {
            points[0] = (float) Math.cos((theta - 270) * Math.PI / 180) * radius;
            points[1] = (float) Math.sin((theta - 270) * Math.PI / 180) * radius;
            points[2] = (float) -Math.cos((theta - 270) * Math.PI / 180) * radius;
            points[3] = (float) -Math.sin((theta - 270) * Math.PI / 180) * radius;
        }
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float paintWidth = strokeWidth;
        // Half the stroke is subtracted so the outline stays inside the view; the halves use
        // integer division.
        float r = (Math.min(getHeight() / 2, getWidth() / 2) - paintWidth / 2);

        // 画表盘外边框
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(paintWidth);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, r, paint);

        // 画刻度线
        paint.reset();
        //无锯齿
        paint.setAntiAlias(true);
        for (int i = 0; i < 60; i++) {
            float tickLength;
            // Every fifth tick is drawn thicker. The long and short lengths are always set equal,
            // so only the stroke width differs.
            if (i % 5 == 0) {
                //长线
                paint.setStrokeWidth(5);
                tickLength = longTickLength;
            } else {
                paint.setStrokeWidth(2);
                tickLength = shortTickLength;
            }
            // Each tick starts at the top of the circle and points inward. Rotating 6° after each
            // of the 60 ticks adds up to a full turn, which returns the canvas to its original
            // orientation.
            canvas.drawLine(getWidth() / 2, Math.abs(getHeight() / 2 - r), getWidth() / 2,
                    Math.abs(getHeight() / 2 - r) + tickLength, paint);
            // 以width/2, height/2为圆点, 顺时针旋转6度
            canvas.rotate(6, getWidth() / 2, getHeight() / 2);
        }

        // 刻度数字
        int textSize = 30;
        canvas.translate(getWidth() / 2, getHeight() / 2);
        paint.reset();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        for (int i = 0; i < 4; i++) {
            // Angles 90, 180, 270 and 360 place 3, 6, 9 and 12 just inside the long ticks. Adding
            // half the text size minus 6 to y lowers the baseline so the digits sit roughly
            // centred on each point.
            final float[] points = pointsOnCircle(90 * (i + 1),
                    (r - longTickLength) - textSize / 2);
            canvas.drawText((3 * (i + 1)) + "",
                    points[2], points[3] + textSize / 2 - 6, paint);
        }

        // 选中的时间段
        paint.reset();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        // 填充
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Each half-day holds 720 minutes, so one minute spans 0.5°.
        int startIndex = isAm ? 0 : 720;
        int endIndex = isAm ? 720 : 1440;
        float beginAngle = 0f;

        for (int i = startIndex; i < endIndex; i++) {
            final int index = isAm ? i : i - 720;
            if (!slots[i]) {
                continue;
            }
            // A selected minute whose predecessor is unselected starts a run. Index 0 has no
            // predecessor in this half, so a run starting there keeps the initial 0°.
            if (index > 0 && !slots[i - 1]) {
                beginAngle = index / 720f * 360;
            }
            // The run keeps extending while the next minute is selected. Index 719 always ends a
            // run, and the != 719 test short-circuits so that slots[i + 1] is not read there.
            if (index != 719 && slots[i + 1] && index < 719) {
                continue;
            }

            // For example, AM minutes 60 to 89 give a begin angle of 30° and an end angle of
            // 90/720·360 = 45°. drawArc starts at 30 − 90 = −60 because its 0° is 3 o'clock, and
            // sweeps 15° as a pie wedge inset by the stroke width.
            float endAngle = (index + 1) / 720f * 360;
            canvas.drawArc(new RectF(-getWidth() / 2 + paintWidth,
                            -getHeight() / 2 + paintWidth,
                            getWidth() / 2 - paintWidth,
                            getHeight() / 2 - paintWidth), beginAngle - 90, endAngle - beginAngle,
                    true, paint);
        }

        // 提示内容
        paint.reset();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        // The caption is centred horizontally with its baseline on the centre point set by the
        // earlier translate.
        canvas.drawText(getContext().getText(isAm ? R.string.am : R.string.pm).toString(), 0, 0, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureSize(widthMeasureSpec);
        // The height spec is ignored and both sides take the measured width, which keeps the face
        // square.
        setMeasuredDimension(measuredWidth, measuredWidth);

        // 时钟表盘线条粗度
        float paintWidthDp = (float) measuredWidth / 100;
        // The stroke becomes width/100 only when that lies between 1 and the current value, so it
        // can only shrink; width 400 gives 4 instead of 6. Ticks likewise become width/20 when
        // that lies between 5 and the current length, so 400 gives 20 instead of 30.
        if (paintWidthDp > 1 && paintWidthDp < strokeWidth) {
            strokeWidth = paintWidthDp;
        }
        // 刻度长度
        float tickLengthDp = (float) measuredWidth / 20;
        if (tickLengthDp > 5 && tickLengthDp < longTickLength) {
            longTickLength = tickLengthDp;
            shortTickLength = tickLengthDp;
        }
    }

    /**
     * 测量长度
     *
     * @param measureSpec 布局中设置宽或高的值
     * @return 测量后的长度
     */
    private int measureSize(int measureSpec) {
        // EXACTLY uses the given size, AT_MOST caps the 50 px default at the given size, and
        // UNSPECIFIED keeps 50.
        int result = 50; // 默认值
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * 设置数据
     *
     * @param slots 数据表
     * @param isAm  是否上午 true 表示 slot[0-720]  false 表示 slot[720-1440]
     */
    public void setData(boolean[] slots, boolean isAm) {
        // The array reference is stored, not copied. It needs at least 1440 entries, because
        // drawing the afternoon reads up to index 1439.
        this.slots = slots;
        this.isAm = isAm;
        invalidate();
    }
}
