/*
 * Draws an Android circular gauge: an outer ring, an optional filled center, tick marks, a
 * 240-degree background track with a progress arc over it, a title near the bottom and the
 * formatted value with its unit. Settings are read from a DashboardPanelAttr in applyAttr, which
 * must run before the paints are used. onSizeChanged records the size and rebuilds the arc bounds
 * and gradient. setValue maps a number into a 0–100 percentage and animates toward it from the
 * previous target. Each frame stores animatedPercent and invalidates, and onDraw moves the origin
 * to the center and paints every layer from that shared state.
 */
package com.melrivex.zgsc.widget.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrivex.joinxutil.util.display.DensityUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.dashboard.interpolator.SpringInterpolator;
import com.xuexiang.xui.utils.ResUtils;

public class CustomDashboardPanel extends View {
    private String valueText = "";
    private String unit = "";
    private int centerColor = 0;
    private String text = "";
    /**
     * loadAttr overwrites this with 5. Every tickInterval-th tick is drawn long, so when labels
     * are given each label gets one long tick.
     */
    private int tickInterval = 3;
    private CharSequence[] labels = null;
    private DashboardPanelAttr attr;
    private Paint centerFillPaint;
    private Paint outerCirclePaint;
    private Paint circlePaint;
    private Paint strokePaint;
    private Paint highlightPaint;
    private Paint outlinePaint;
    private Paint dotPaint;
    private Paint tickPaint;
    private Paint textPaint;
    private Paint valuePaint;
    private Paint backgroundArcPaint;
    private Paint progressArcPaint;
    private Paint fillPaint;
    private RectF arcRect;
    private ValueAnimator animator;
    private long animDuration;
    private float startNum;
    private float maxNum;
    private int viewWidth;
    private int viewHeight;
    private int startColor;
    private int endColor;
    private int progressColor;
    private int circleColor;
    private int circleStrokeWidth;
    private int progressStrokeWidth;
    /**
     * Bounds for setRange; the ring color changes only when both are non-null.
     */
    private Float rangeMin;
    private Float rangeMax;
    private int titleColor;
    private int valueColor;
    private int tickCount;
    private int margin = 30;
    /**
     * Angles follow Canvas.drawArc: degrees clockwise from the 3 o'clock direction. Starting at
     * 150 and sweeping 240 ends at 30 degrees, which leaves a 120-degree gap at the bottom where
     * the title sits.
     */
    private int startAngle = 150;
    private int sweepAngle = 240;

    /**
     * Raw number from setValue, never clamped; it is shown as text and compared by setRange.
     */
    float value;
    /**
     * Percentage currently shown, updated on each animation frame; onDraw divides it by 100.
     */
    float animatedPercent;
    private int textSize;
    /**
     * Target percentage of the last animation that ended; each new animation starts from here.
     */
    float lastPercent = 0.0f;

    TimeInterpolator interpolator = new SpringInterpolator();

    public CustomDashboardPanel(Context context) {
        super(context);
    }

    public CustomDashboardPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyAttr(new DashboardPanelAttr(context, attrs, defStyleAttr));
    }

    public CustomDashboardPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * loadAttr must come before initPaints, because the paints copy stroke widths and colors from
     * the fields that loadAttr fills.
     */
    public void applyAttr(DashboardPanelAttr attr) {
        this.attr = attr;

        loadAttr();

        initPaints();
    }

    private void initPaints() {

        outerCirclePaint = new Paint();
        outerCirclePaint.setAntiAlias(true);
        outerCirclePaint.setStyle(Paint.Style.STROKE);
        outerCirclePaint.setStrokeWidth(2);
        outerCirclePaint.setColor(getResources().getColor(R.color.gray));
        outerCirclePaint.setDither(true);

        centerFillPaint = new Paint();
        centerFillPaint.setAntiAlias(true);
        centerFillPaint.setStyle(Paint.Style.FILL);
        centerFillPaint.setStrokeWidth(2);
        centerFillPaint.setDither(true);

        backgroundArcPaint = new Paint();
        backgroundArcPaint.setAntiAlias(true);
        backgroundArcPaint.setStrokeWidth(progressStrokeWidth);
        backgroundArcPaint.setColor(getResources().getColor(R.color.lightgray));
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setDither(true);

        progressArcPaint = new Paint();
        progressArcPaint.setAntiAlias(true);
        progressArcPaint.setStrokeWidth(progressStrokeWidth);
        progressArcPaint.setStyle(Paint.Style.STROKE);
        progressArcPaint.setColor(progressColor);
        progressArcPaint.setDither(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(circleStrokeWidth);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setDither(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(titleColor);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setDither(true);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getResources().getColor(R.color.gray));
        tickPaint.setStrokeWidth(2);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setDither(true);


        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(20);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(getResources().getColor(R.color.whitesmoke));
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setDither(true);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(getResources().getColor(R.color.lightgray));
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setDither(true);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(getResources().getColor(R.color.gray));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.LEFT);
        valuePaint.setColor(attr.getScaleColor());
        valuePaint.setTextSize(attr.getScaleTextSize());
    }

    /**
     * 圆形渐变显示进度
     */
    private void updateShader() {
        updateArcRect();

        // A gradient is set only when both colors are non-zero. Otherwise the plain progressColor
        // from initPaints stays, or a shader built earlier remains. It is centered at 0,0 because
        // onDraw translates the origin to the view center.
        if (startColor != 0 && endColor != 0) {
            SweepGradient gradient = new SweepGradient(0, 0, new int[] {startColor, endColor}, null);
            progressArcPaint.setShader(gradient);
        }
    }

    /**
     * 加载属性
     */
    private void loadAttr() {
        circleStrokeWidth = viewWidth/15;

        labels = attr.getLabels();
        tickInterval = 5;

        // Example: 5 labels give (5 - 1) * 5 + 1 = 21 ticks, with long ones at 0, 5, 10, 15 and
        // 20, one per label. Without labels 36 ticks are used, long at every fifth.
        if (labels == null || labels.length == 0) {
            labels = new String[]{};
            tickCount = 36;
        } else {
            tickCount = (labels.length - 1) * tickInterval + 1;
        }

        textSize = attr.getTextSize();
        valueColor = attr.getPointerColor();
        titleColor = attr.getTextColor();
        text = attr.getTitle() == null ? "" : attr.getTitle();
        progressStrokeWidth = attr.getStrokeWidth();
        unit = attr.getUnit();

        centerColor = attr.getBackgroundColor();
        //渐变
        startColor = attr.getStartColor();
        endColor = attr.getEndColor();

        startNum = attr.getStartNum();
        maxNum = attr.getMaxNum();

        progressColor = attr.getProgressColor();
        circleColor = attr.getCircleColor();
        // A margin of 0 falls back to the stroke width plus 10, so a stroke of 20 gives 30. The
        // margin insets the arc and places the ticks and both texts.
        margin = attr.getMargin() == 0 ? progressStrokeWidth + 10 : attr.getMargin();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The arc rectangle and gradient depend on the size, so they are rebuilt here; at
        // construction the recorded size is still 0.
        viewWidth = getWidth();
        viewHeight = getHeight();

        updateShader();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First records the size from the specs, then measures again with the measured width as an
        // exact spec for both dimensions, so the view ends up square with its width as the side.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int size = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float percent = animatedPercent / 100.0f;

        // From here on all drawing uses coordinates relative to the view center. Layers are
        // painted in order, so later ones cover earlier ones.
        canvas.translate(viewWidth >> 1, viewHeight >> 1);

        drawCircleBackground(canvas);
        drawScale(canvas);
        drawProgress(canvas, percent);
        drawText(canvas, percent);
    }

    /**
     * 绘制进度
     * @param canvas 画布
     * @param percent 百分比
     */
    private void drawProgress(Canvas canvas, float percent) {
        drawArc(canvas, percent);
    }

    /**
     * 绘制刻度
     * @param canvas 画布
     */
    private void drawScale(Canvas canvas) {
        /**
         * 绘制刻度
         */
        drawTicks(canvas);
    }

    /**
     * 绘制文字
     * @param canvas 画布
     */
    private void drawText(Canvas canvas, float percent) {
        textPaint.setTextSize(textSize);
        textPaint.setColor(ResUtils.getColor(R.color.white));
        float width = textPaint.measureText(text);
        // The title is centered by shifting it left by half its measured width and is painted
        // white. Its baseline sits below the center, up from the bottom edge by the margin plus
        // the stroke width.
        canvas.drawText(text, -width/2f, viewHeight/2-margin-progressStrokeWidth, textPaint);

        // The value text uses twice the title size, and its baseline is margin pixels below the
        // center. The unit is appended only when it is non-empty.
        textPaint.setTextSize(textSize*2);
        textPaint.setColor(valueColor);
        valueText = StringUtils.formatNumber(value) + (TextUtils.isEmpty(unit) ? "" : unit);
        width = textPaint.measureText(valueText);
        canvas.drawText(valueText, -width/2, margin, textPaint);
    }

    /**
     * 绘制刻度
     */
    private void drawTicks(Canvas canvas) {
        // The outer save is undone at the end. Inside it the canvas turns by -(180 - 150 + 90) =
        // -120 degrees, moving the straight-up direction (270 in drawArc terms) to 150, so tick 0
        // lines up with the arc start.
        canvas.save();

        //旋转
        canvas.rotate(-(180 - startAngle + 90), 0, 0);

        int startY = -viewHeight/2+margin+progressStrokeWidth;
        // Angle between neighbouring ticks, chosen so the last tick lands at the arc end; 36 ticks
        // give 240 / 35 ≈ 6.86 degrees.
        float sweep = sweepAngle / ((tickCount - 1) * 1.0f);

        for (int i = 0; i < tickCount; i++) {
            //这里旋转 通过旋转角度绘制刻度对应的角度
            canvas.save();

            //这里旋转 通过旋转角度绘制刻度对应的角度
            canvas.rotate(i * sweep, 0, 0);

            // Ticks point inward from startY toward the center: long ones span 20 pixels (from 5
            // to 25) and short ones span 10.
            if (i == 0 || i % tickInterval == 0) {
                //大刻度
                canvas.drawLine(0, startY+5, 0, startY+25, tickPaint);

            } else {
                //小刻度
                canvas.drawLine(0, startY+5, 0, startY+15, tickPaint);
            }
            // Restoring after each tick returns to the shared start rotation, so each tick sits at
            // i * sweep and the rotations do not add up.
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * 绘制弧形进度
     * @param canvas 画布
     * @param percent 百分比
     */
    private void drawArc(Canvas canvas, float percent) {
        // The full background track is always drawn. The progress arc is limited to the whole
        // sweep and skipped at zero or below; for example, percent 0.5 sweeps 120 degrees, from
        // 150 to the top at 270.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, backgroundArcPaint);

        if (percent > 1f) {
            percent = 1f;
        }

        if (percent <= 0) {
            return;
        }
        canvas.drawArc(arcRect, startAngle, percent * sweepAngle, false, progressArcPaint);
    }

    private void updateArcRect() {
        // The rectangle is centered on the translated origin and inset by the margin and padding;
        // its bottom edge is derived from viewWidth, as the right edge is.
        arcRect = new RectF(-(viewWidth>>1)+margin+getPaddingLeft(), -(viewHeight>>1)+margin+getPaddingTop(),
                (viewWidth>>1)-margin-getPaddingRight(), (viewWidth>>1)-margin-getPaddingBottom());
    }

    /**
     * 绘制同心圆背景
     *
     * @param canvas 画布
     */
    private void drawCircleBackground(Canvas canvas) {
        //外圆
        canvas.drawCircle(0, 0, (viewWidth >> 1) - 2, outerCirclePaint);
        canvas.save();

        // 同心圆
        if (centerColor != 0) {
            // A centerColor of 0 means no fill. The fill radius is 4 pixels short of half the
            // width, inside the 2-pixel outer ring.
            centerFillPaint.setColor(centerColor);
            canvas.drawCircle(0, 0, (viewWidth >> 1) - 4, centerFillPaint);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Snaps the shown percentage to the last finished target; no redraw is requested here.
        this.animatedPercent = lastPercent;
    }

    /**
     * 设置值
     * @param value 数值
     */
    public void setValue(float value) {
        // The raw value is kept for the text and the range check. Only the mapped copy is clamped,
        // and only from above, so 80 on a 0–50 scale shows "80" with a full arc. A value below
        // startNum maps to a negative percent, which onAnimationEnd later sets to 0.
        this.value = value;
        value = value > maxNum ? maxNum : value;
        // The value is mapped to 0–100 over the span maxNum - startNum. With startNum 0 and
        // maxNum 50, a value of 25 gives 50. Equal start and max numbers make the divisor zero.
        value = (value - startNum) / (maxNum - startNum) * 100.0f;
        setPercent(value);
    }

    /**
     * 设置进度百分比
     * @param percent 进度
     */
    public void setPercent(float percent) {
        setAnimator(percent);
    }

    private void setAnimator(float percent) {
        // Cancelling also runs the old listener's onAnimationEnd, which sets lastPercent to the
        // old target. The new animation therefore starts from that target rather than from the
        // frame being shown.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // The cast applies before the multiply, so the difference is truncated. A move of 40.7
        // points takes 40 * 25 = 1000 ms, and a change under 1 point gets a duration of 0.
        animDuration = ((long) Math.abs(percent - lastPercent) * 25);

        animator = ValueAnimator.ofFloat(lastPercent, percent).setDuration(animDuration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(this::onValueUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lastPercent = percent;

                // Values are clamped only when the animation ends, so frames during the run can
                // fall outside 0–100; drawArc limits those itself.
                if (animatedPercent < 0) {
                    animatedPercent = 0;
                    invalidate();
                }

                if (animatedPercent > 100) {
                    animatedPercent = 100;
                    invalidate();
                }
            }
        });
        animator.start();
    }

    private void onValueUpdate(ValueAnimator animation) {
        animatedPercent = (float)animation.getAnimatedValue();
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Sets the title size; the value text is drawn at twice this size.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setTextColor(int color) {
        this.titleColor = color;
    }

    public void setProgressStroke(int stroke) {
        // Takes dp and converts it to pixels; the margin and the arc rectangle are not
        // recalculated.
        this.progressStrokeWidth = DensityUtils.dp2px(stroke);
        progressArcPaint.setStrokeWidth(progressStrokeWidth);
        backgroundArcPaint.setStrokeWidth(progressStrokeWidth);
        invalidate();
    }

    /**
     * No invalidate here; the new unit shows on the next draw.
     */
    public void setUnit(final String unit) {
        this.unit =unit;
    }

    /**
     * Applies only to animations started by later setPercent or setValue calls.
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
        this.circlePaint.setColor(color);
        invalidate();
    }

    public void setStartColor(int startColor) {
        // The shader is rebuilt at once; updateShader decides whether the gradient applies.
        this.startColor = startColor;
        updateShader();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        updateShader();
    }

    public void setStartNum(float startNum) {
        // Only later setValue calls use the new bound; the arc already shown is not remapped.
        this.startNum = startNum;
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    public float getMaxNum() {
        return this.maxNum;
    }

    /**
     * 设置正常范围
     */
    public void setRange(Float rangeMin, Float rangeMax) {
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        // Compares the raw value stored by setValue, so call this after setting the value. The
        // bounds are inclusive: with a range of 10 to 20, 9.5 picks the low color, 20 the normal
        // color and 20.1 the high color.
        if (rangeMin != null && rangeMax != null) {
            if (value < rangeMin) {
                setCircleColor(attr.getLowColor());
            } else if (value > rangeMax) {
                setCircleColor(attr.getHighColor());
            } else {
                setCircleColor(attr.getNormalColor());
            }
        }
    }
}
