/*
 * Draws a circular gauge: a 240-degree track with a gradient or solid progress arc, tick marks
 * with optional labels, optional low/normal/high coloured bands, a two-tone needle, a central
 * pivot, and title and value text. applyAttr copies a DashboardPanelAttr into fields through
 * loadAttr and then builds the paints in initPaints. onSizeChanged records the size and rebuilds
 * the track rectangle and shader. onDraw moves the canvas origin to the view centre, so every draw
 * helper works in centre-relative coordinates. setValue maps a value onto a 0..100 percent, and a
 * ValueAnimator moves the shared percent field toward it, redrawing on each frame.
 */
package com.melrivex.zgsc.widget.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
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

/**
 * 进度表盘控件
 */
public class DashboardPanel extends View {

    private DashboardPanelAttr attr;

    /**
     * loadAttr replaces this with the attribute margin, or with stroke width plus 10 when that
     * attribute is 0.
     */
    private int margin = 30; // 表盘距离view边框的间距
    private int backgroundColor = 0;
    private int startColor; // 渐变色开始颜色
    private int endColor;   // 渐变色结束颜色
    private String title = ""; // 标题
    private int textSize; // 标题字体大小
    private int textColor; // 标题的字体颜色
    private CharSequence[] labels = null; // 刻度指示文字
    private int progressStrokeWidth; // 背景弧的宽，弧的宽度
    private int progressColor; // 进度的颜色
    private int circleColor; // 指针底部圆圈的颜色
    private int tickCount; // 刻度数，由labels的个数决定
    private float minNum; // 量程的最小值
    private float maxNum; // 量程的最大值
    /**
     * Angles follow the Canvas convention, clockwise from 3 o'clock. The track runs from 150 to
     * 150+240=390, which is 30, leaving a 120-degree gap centred at the bottom.
     */
    private int startAngle = 150; // 从左下角开始缺口
    private int sweepAngle = 240; // 整个圆的240度
    /**
     * loadAttr overwrites this with 5. Every tickInterval-th tick is a long tick and takes the
     * next label.
     */
    private int tickInterval = 3;

    private String valueText = ""; // 刻度的具体值 如：80
    private String unit = ""; //单位 如：KM/H

    /**
     * Holds the unclamped value passed to setValue. The text shows it, and setRange compares it
     * against the range.
     */
    float value; // 实际值
    /**
     * When either bound is null, no coloured bands are drawn. drawTicks applies further checks.
     */
    private Float rangeMin; // 正常范围的最小值
    private Float rangeMax; // 正常范围的最大值

    private int pivotRadius; // 指针底部圆圈的半径
    private int ringRadius; // 中心圆环的半径

    private int viewWidth; // view宽
    private int viewHeight; // view高

    /**
     * Runs 0..100 and can leave that range mid-animation. onDraw divides it by 100 before drawing.
     */
    float percent; // 设置的环形近度百分比

    /**
     * The target of the last animation that reached its end. The next animation starts from here.
     */
    float displayedPercent = 0f; // 之前显示的进度

    private Paint backgroundPaint; // 背景画笔
    private Paint progressPaint; // 进度画笔
    private Paint trackPaint; // 背景弧画笔
    private Paint labelPaint; // 文字画笔
    private Paint tickPaint; // 刻度画笔
    private Paint scalePaint; // 刻度文字画笔
    private Paint rangePaint; // 区域弧画笔
    private Paint borderPaint; // 边框画笔
    private Paint centerPaint; // 底部圆圈画笔
    private Paint needleFrontPaint; // 指针前进部分画笔
    private Paint needleBackPaint; // 指针后退画笔
    private Paint needleCenterPaint; // 指针底部圆圈画笔
    private Paint ringPaint; // 中心圆环画笔

    private RectF trackRect; // 圆弧矩形
    private RectF needleRect; // 指针底部圆圈矩形

    private ValueAnimator animator; // 属性动画

    private long animDuration;

    /**
     * setAnimator applies this to each new animator, so a replacement only affects later
     * animations.
     */
    TimeInterpolator interpolator = new SpringInterpolator(); // 插值器

    public DashboardPanel(Context context) {
        super(context);
    }

    public DashboardPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttr(new DashboardPanelAttr(context, attrs, defStyleAttr));
    }

    public void applyAttr(DashboardPanelAttr attr) {
        // Order matters: initPaints reads textColor, progressColor, circleColor and
        // progressStrokeWidth, so loadAttr must fill them first. A repeat call rebuilds every
        // paint, and progressPaint has no shader until updateShader runs again.
        this.attr = attr;
        loadAttr();
        initPaints();
    }

    private void initPaints() {
        // The stroke widths set in this method are in pixels. The ring stroke set here from
        // pivotRadius is reset in drawPivot on every frame.
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(getResources().getColor(R.color.gray));
        borderPaint.setDither(true); // 设置防抖动

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true); // 抗锯齿
        backgroundPaint.setStyle(Paint.Style.FILL); // 设置绘制方式
        backgroundPaint.setStrokeWidth(2);
        backgroundPaint.setDither(true); // 设置防抖动

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true); // 抗锯齿
        trackPaint.setStrokeWidth(progressStrokeWidth); // 设置线宽
        trackPaint.setStyle(Paint.Style.STROKE); // 设置绘制方式
        trackPaint.setStrokeCap(Paint.Cap.ROUND); // 刷子类型 Cap.BUTT无  BUTT有方形边缘 SQUARE有方形向外扩充 ROUND圆形
        trackPaint.setColor(getResources().getColor(R.color.lightgray));
        trackPaint.setDither(true); //设置防抖动

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
        progressPaint.setDither(true);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setDither(true);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(circleColor);
        ringPaint.setStrokeWidth(pivotRadius);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setDither(true);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(textColor);
        labelPaint.setStrokeWidth(1);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setDither(true);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getResources().getColor(R.color.gray));
        tickPaint.setStrokeWidth(2);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setDither(true);

        rangePaint = new Paint();
        rangePaint.setAntiAlias(true);
        // A 20 px band stroke. drawTicks positions the bands so they span the same radii as a long
        // tick.
        rangePaint.setStrokeWidth(20);
        rangePaint.setStyle(Paint.Style.STROKE);
        rangePaint.setDither(true);

        // The needle's two halves are drawn in these two shades.
        needleFrontPaint = new Paint();
        needleFrontPaint.setAntiAlias(true);
        needleFrontPaint.setColor(getResources().getColor(R.color.whitesmoke));
        needleFrontPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needleFrontPaint.setDither(true);

        needleBackPaint = new Paint();
        needleBackPaint.setAntiAlias(true);
        needleBackPaint.setColor(getResources().getColor(R.color.lightgray));
        needleBackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needleBackPaint.setDither(true);

        needleCenterPaint = new Paint();
        needleCenterPaint.setAntiAlias(true);
        needleCenterPaint.setColor(getResources().getColor(R.color.gray));
        needleCenterPaint.setStyle(Paint.Style.FILL);
        needleCenterPaint.setDither(true);

        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setStyle(Paint.Style.FILL);
        // Left-aligned text. drawTicks centres each label by shifting it left by half its measured
        // width.
        scalePaint.setTextAlign(Paint.Align.LEFT);
        scalePaint.setColor(attr.getScaleColor());
        scalePaint.setTextSize(attr.getScaleTextSize());
    }

    private void updateShader() {
        // Also rebuilds trackRect, so both size changes and colour setters refresh it.
        updateTrackRect();
        // A value of 0 for either colour means unset, and the progress arc falls back to the solid
        // progressColor.
        if (startColor != 0 && endColor != 0) {
            // Centred at (0,0) because onDraw translates the canvas to the view centre. With no
            // positions array, the two colours spread evenly over the full 360 degrees.
            SweepGradient gradient = new SweepGradient(0, 0, new int[]{startColor, endColor}, null);
            Matrix gradientMatrix = new Matrix();
            // A sweep gradient starts at 3 o'clock, and rotating by 90 moves its seam to 6 o'clock
            // inside the bottom gap. The track, from 150 to 390, then covers the gradient from 1/6
            // to 5/6.
            gradientMatrix.preRotate(90, 0, 0);
            gradient.setLocalMatrix(gradientMatrix);
            progressPaint.setShader(gradient);
        } else {
            progressPaint.setShader(null);
        }
    }

    /**
     * 加载布局文件中配置的属性，在据此初始化一些参数
     */
    private void loadAttr() {
        // viewWidth is still 0 when this runs from the constructor, so this gives 0. drawNeedle
        // and drawPivot recompute it from the width on each frame.
        pivotRadius = viewWidth / 15; // 指针底部圆圈的半径

        labels = attr.getLabels();
        tickInterval = 5;

        // 刻度数由labels的个数决定
        if (labels == null || labels.length == 0) {
            labels = new String[0];
            // With no labels the dial shows 36 ticks, with a long one every 5th and no text.
            tickCount = 36;
        } else {
            // Each gap between neighbouring labels is split into tickInterval steps. For example,
            // 5 labels give (5-1)*5+1 = 21 ticks, with labels on ticks 0, 5, 10, 15 and 20.
            tickCount = (labels.length - 1) * tickInterval + 1;
        }

        // 初始化数据
        textSize = attr.getTextSize();
        textColor = attr.getTextColor();
        // A null title becomes "" so that measureText and drawText in drawLabels always get a
        // string.
        title = attr.getTitle() == null ? "" : attr.getTitle();
        progressStrokeWidth = attr.getStrokeWidth(); // 背景弧的宽，弧的宽度
        unit = attr.getUnit();
        backgroundColor = attr.getBackgroundColor();
        startColor = attr.getStartColor();
        endColor = attr.getEndColor();
        minNum = attr.getStartNum(); //量程的最小值
        maxNum = attr.getMaxNum(); //量程的最大值
        progressColor = attr.getProgressColor(); // 进度的颜色
        circleColor = attr.getCircleColor(); // 指针底部圆圈的颜色

        //进度条距离view边框的间距
        if (attr.getMargin() == 0) {
            // Keeps the track stroke, which is centred on trackRect, clear of the view edge. For
            // example, stroke 24 gives margin 34.
            margin = progressStrokeWidth + 10;
        } else {
            margin = attr.getMargin();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Everything drawn is sized from these two values, read after layout has fixed the size.
        viewWidth = getWidth();
        viewHeight = getHeight();
        updateShader();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = 0;
        // The measured height is then replaced. super.onMeasure gets an EXACTLY spec of the
        // measured width for both sides, so the view ends up square, width by width.
        // updateTrackRect and drawTicks rely on this when they use viewWidth for the bottom edge.
        int width = getDefaultSize(defaultSize, widthMeasureSpec);
        int height = getDefaultSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);

        int size = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // percent is 0..100, while the draw helpers take a 0..1 fraction.
        float drawPercent = percent / 100;
        canvas.translate(viewWidth >> 1, viewHeight >> 1);

        // This order sets the stacking and also passes data: drawDial computes ringRadius, which
        // drawLabels then uses to place the text.
        drawBackground(canvas);
        drawDial(canvas);
        drawIndicator(canvas, drawPercent); // 画进度条
        drawLabels(canvas, drawPercent);
    }

    // 画进度条
    private void drawIndicator(Canvas canvas, float percent) {
        drawProgressArc(canvas, percent);
        drawNeedle(canvas, percent);
    }

    // 画表盘
    private void drawDial(Canvas canvas) {
        drawTicks(canvas);
        drawPivot(canvas);
    }

    // 画文字
    private void drawLabels(Canvas canvas, float percent) {
        labelPaint.setTextSize(textSize);
        float widthTitle = labelPaint.measureText(title);
        // The title is centred horizontally and placed below the pivot. With width 300,
        // pivotRadius is 20 and ringRadius 41, so its baseline is at y=82.
        canvas.drawText(title, -widthTitle / 2, ringRadius * 2f, labelPaint);
        // The value text is 1.2 times the title size, with its baseline at 2.8 times ringRadius,
        // which is 114.8 in the same example.
        labelPaint.setTextSize(textSize * 1.2f);
        // Shows the stored, unclamped value, so the text can differ from the needle when the value
        // lies past maxNum.
        valueText = StringUtils.formatNumber(value) + (TextUtils.isEmpty(unit) ? "" : unit);
        float widthValueText = labelPaint.measureText(valueText);
        canvas.drawText(valueText, -widthValueText / 2, ringRadius * 2.8f, labelPaint);
    }

    private void drawNeedle(Canvas canvas, float percent) {
        pivotRadius = viewWidth / 15; // 指针底部圆圈的半径
        // A square of half pivotRadius around the centre. The needle's base follows this square's
        // circle.
        needleRect = new RectF(-pivotRadius >> 1, -pivotRadius >> 1, pivotRadius >> 1, pivotRadius >> 1);
        canvas.save();
        // 让指针旋转到指定的位置
        canvas.rotate(sweepAngle * (percent - 0.5f) - 180, 0, 0);

        // 指针前进部分
        Path progressPath = new Path();
        progressPath.moveTo(0, pivotRadius >> 1);
        // The path goes from the bottom of the base circle, across to its top, along a quarter arc
        // to its left edge, then to the tip just inside the track. backPath mirrors this on the
        // right with an arc of +90.
        progressPath.arcTo(needleRect, 270, -90);
        progressPath.lineTo(0, viewHeight / 2 - margin - progressStrokeWidth);
        progressPath.lineTo(0, pivotRadius >> 1);
        progressPath.close();
        // 指针后退画笔
        Path backPath = new Path();
        backPath.moveTo(0, pivotRadius >> 1);
        backPath.arcTo(needleRect, 270, 90);
        backPath.lineTo(0, viewHeight / 2 - margin - progressStrokeWidth);
        backPath.lineTo(0, pivotRadius >> 1);
        backPath.close();
        // 指针底部圆圈画笔
        Path circlePath = new Path();
        // A small cap at a quarter of pivotRadius, drawn last so it covers the point where both
        // halves meet.
        circlePath.addCircle(0, 0, pivotRadius >> 2, Path.Direction.CW);
        canvas.drawPath(backPath, needleBackPaint);
        canvas.drawPath(progressPath, needleFrontPaint);
        canvas.drawPath(circlePath, needleCenterPaint);

        // Restores the canvas so the needle rotation does not carry into drawLabels.
        canvas.restore();
    }

    /**
     * 画表盘中心位置的圆环
     *
     * @param canvas
     */
    private void drawPivot(Canvas canvas) {
        pivotRadius = viewWidth / 15; // 指针底部圆圈的半径
        // ringRadius is just over twice pivotRadius; width 300 gives 20 and 40+1 = 41. drawLabels
        // uses this value, so drawPivot must run before it in onDraw.
        ringRadius = pivotRadius * 2 + pivotRadius / 20;

        // 中心圆环
        ringPaint.setStrokeWidth(pivotRadius);
        centerPaint.setColor(circleColor);
        canvas.drawCircle(0, 0, pivotRadius, centerPaint);
        centerPaint.setColor(getResources().getColor(R.color.gray));
        canvas.drawCircle(0, 0, pivotRadius, centerPaint);
        canvas.drawCircle(0, 0, ringRadius, ringPaint);
    }

    /**
     * 绘制当前位置的刻度，以及底部的文字
     *
     * @param canvas
     */
    private void drawTicks(Canvas canvas) {
        canvas.save();
        // Each tick below is drawn pointing up (270 degrees), and turning by -(180-150+90) = -120
        // moves it to 150, the track start. The band arcs drawn at -90 in this frame land at the
        // track start too.
        canvas.rotate(-(180 - startAngle + 90), 0, 0);
        // Negative, so it points up from the centre; this point lies just inside the track. Ticks
        // and labels reach from here toward the centre.
        int tickMarkRadius = -viewHeight / 2 + margin + progressStrokeWidth;
        // 设置各个区域的颜色
        if (rangeMin != null
                && rangeMax != null
                && (rangeMax > rangeMin)
                && rangeMin >= minNum
                && rangeMax <= maxNum) {
            // Bands are only drawn when both bounds are set, min is less than max, and both lie
            // within minNum..maxNum. These three values are sweep angles in degrees, not percents,
            // and they add up to sweepAngle. For example, with scale 0..120 and bounds 40..80,
            // each is 40*240/120 = 80.
            float lowPercent = (rangeMin - minNum) * sweepAngle / (maxNum - minNum);
            float normalPercent = (rangeMax - rangeMin) * sweepAngle / (maxNum - minNum);
            float highPercent = (maxNum - rangeMax) * sweepAngle / (maxNum - minNum);
            // The band's 20 px stroke, centred 15 px inside tickMarkRadius, covers 5 to 25 px
            // inward, the same span as a long tick.
            int arcMargin = margin + progressStrokeWidth + 15;
            RectF rectF = new RectF(
                    -viewWidth / 2 + getPaddingLeft() + arcMargin,
                    getPaddingTop() - viewHeight / 2 + arcMargin,
                    viewWidth / 2 - getPaddingRight() - arcMargin,
                    viewWidth / 2 - getPaddingBottom() - arcMargin
            );

            // 设置low的位置和颜色
            rangePaint.setColor(attr.getLowColor());
            // -90 is straight up in this rotated frame, which is the track start on screen.
            canvas.drawArc(rectF, -90, lowPercent, false, rangePaint);
            // 设置normal的位置和颜色
            rangePaint.setColor(attr.getNormalColor());
            canvas.drawArc(rectF, -90 + lowPercent, normalPercent, false, rangePaint);
            // 设置high的位置以及颜色
            rangePaint.setColor(attr.getHighColor());
            canvas.drawArc(rectF, -90 + lowPercent + normalPercent, highPercent, false, rangePaint);
        }

        // With 21 ticks this is 240/20 = 12 degrees, so labelled ticks fall every 60 degrees. The
        // float divisor keeps fractional steps such as 240/35 for the 36-tick dial.
        float tickDegree = sweepAngle / ((tickCount - 1) * 1f);
        for (int i = 0; i < tickCount; i++) {
            canvas.save();
            canvas.rotate(i * tickDegree, 0, 0);
            // Long ticks are 20 px and short ticks 10 px, both starting 5 px inward from
            // tickMarkRadius.
            if (i == 0 || i % tickInterval == 0) {
                canvas.drawLine(0, tickMarkRadius + 5, 0, tickMarkRadius + 25, tickPaint);
                // Here i % tickInterval is 0, so this only checks that labels is non-empty. i /
                // tickInterval then stays within the array because tickCount was built from
                // labels.length.
                if (labels.length > i % tickInterval) {
                    String label = labels[i / tickInterval].toString();
                    Paint.FontMetricsInt fontMetrics = scalePaint.getFontMetricsInt();
                    // The baseline sits 30 px inward plus half the font height, past the long
                    // tick's inner end. The text is drawn in the rotated frame, so it turns with
                    // its tick.
                    int baseline = tickMarkRadius + 30 + (fontMetrics.bottom - fontMetrics.top) / 2;
                    float widthLabel = measureTextWidth(scalePaint, label);
                    canvas.drawText(label, -widthLabel / 2, baseline, scalePaint);//绘制刻度值文字
                }
            } else {
                canvas.drawLine(0, tickMarkRadius + 5, 0, tickMarkRadius + 15, tickPaint);
            }
            canvas.restore();
        }
        // Matches the save at the top of this method and undoes the -120 turn.
        canvas.restore();
    }

    private float measureTextWidth(Paint paint, String content) {
        // Null or empty text measures as 0.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        return paint.measureText(content);
    }

    /**
     * 绘制圆弧
     *
     * @param canvas
     */
    private void drawProgressArc(Canvas canvas, float percent) {
        //绘制外层轨道
        canvas.drawArc(trackRect, startAngle, sweepAngle, false, trackPaint);
        // percent arrives as a 0..1 fraction. Values above 1 draw a full arc, and values at or
        // below 0 draw only the track.
        if (percent > 1) {
            percent = 1;
        }

        if (percent <= 0) {
            return;
        }
        //设置彩色进度
        float progressDegree = percent * sweepAngle;
        // For example, 0.75 gives 180 degrees, running from 150 to 330.
        canvas.drawArc(trackRect, startAngle, progressDegree, false, progressPaint);
    }

    private void updateTrackRect() {
        // Centred on (0,0) and inset by margin plus padding. The bottom edge uses viewWidth, which
        // equals the height because onMeasure makes the view square.
        trackRect = new RectF(-viewWidth / 2 + margin + getPaddingLeft(),
                getPaddingTop() - (viewHeight >> 1) + margin,
                viewWidth / 2 - getPaddingRight() - margin,
                viewWidth / 2 - getPaddingBottom() - margin);
    }

    /**
     * 画背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // The 2 px stroke is centred on the circle, so radius width/2 - 2 keeps it inside the
        // view. The fill is inset 4 px so it stays inside the border.
        canvas.drawCircle(0, 0, (viewWidth >> 1) - 2, borderPaint);
        canvas.save();
        // A backgroundColor of 0 means no fill.
        if (backgroundColor != 0) {
            backgroundPaint.setColor(backgroundColor);
            canvas.drawCircle(0, 0, (viewWidth >> 1) - 4, backgroundPaint);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Snaps the drawn percent to the last finished target.
        percent = displayedPercent;
    }

    public void setValue(float value) {
        this.value = value;
        // Only this local copy is clamped, and only from above. For example, 150 on a 0..120 scale
        // draws at 100 percent while the field keeps 150; a value below minNum gives a negative
        // percent.
        if (value > maxNum) {
            value = maxNum;
        }
        // 计算刻度比例
        float presentValue = (value - minNum) / (maxNum - minNum) * 100;
        setPercent(presentValue);
    }

    public void setPercent(float progress) {
        setAnimator(progress);
    }

    // 设置动画
    private void setAnimator(float progress) {
        // Stops the old animator so that two animators never both write percent.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // The cast truncates the distance before the multiply, giving 25 ms per whole percent. For
        // example, 0 to 60 takes 1500 ms, and a change of less than 1 takes 0 ms.
        animDuration = (long) (Math.abs(progress - displayedPercent)) * 25;
        animator = ValueAnimator.ofFloat(displayedPercent, progress).setDuration(animDuration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(this::updatePercent);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Recorded only when the animation ends, so the next setAnimator starts from this
                // target.
                displayedPercent = progress;
                // Targets outside 0..100, such as from a value below minNum, are clamped here
                // after the animation ends. During the animation, drawProgressArc limits the arc
                // itself.
                if (percent < 0.0) {
                    percent = 0;
                    invalidate();
                }
                if (percent > 100.0) {
                    percent = 100;
                    invalidate();
                }
            }
        });
        animator.start();
    }

    private void updatePercent(ValueAnimator valueAnimator) {
        // The value is a boxed Float because ofFloat built the animator. invalidate schedules
        // onDraw for this frame's value.
        percent = (Float) valueAnimator.getAnimatedValue();
        invalidate();
    }


    /**
     * 设置中间文字
     *
     * @param content
     */
    public void setText(String content) {
        // Sets the title line, not the value text.
        title = content;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        labelPaint.setColor(textColor);
        invalidate();
    }


    public void setProgressStroke(int strokeDp) {
        // The argument passes through DensityUtils.dp2px, and both the track and the progress arc
        // take the result.
        progressStrokeWidth = DensityUtils.dp2px(strokeDp);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        trackPaint.setStrokeWidth(progressStrokeWidth);
        invalidate();
    }


    public void setUnit(String unit) {
        // No redraw is requested, so the new unit appears on the next draw.
        this.unit = unit;
    }

    /**
     * 设置自定义样式
     *
     * @param interpolator
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        // Takes effect from the next setValue or setPercent call.
        this.interpolator = interpolator;
    }


    /**
     * 设置底部圆圈颜色
     *
     * @param color
     */
    public void setCircleColor(int color) {
        circleColor = color;
        // Only ringPaint takes this colour. setRange also calls this method to show the current
        // zone.
        ringPaint.setColor(circleColor);
        invalidate();
    }


    public void setStartColor(int color) {
        startColor = color;
        // Zero for either colour turns the gradient off; see updateShader.
        updateShader();
    }


    public void setEndColor(int color) {
        endColor = color;
        updateShader();
    }

    public void setStartNum(float minNum) {
        // Neither a redraw nor a new percent follows; the new scale applies from the next
        // setValue.
        this.minNum = minNum;
    }


    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    public float getMaxNum() {
        return maxNum;
    }


    /**
     * 设置range范围
     *
     * @param min 正常区域的最小值，null用不显示不同区域的不同色
     * @param max 正常区域的最大值，null用不显示不同区域的不同色
     */
    public void setRange(Float min, Float max) {
        // Stored for drawTicks, which draws bands only when the bounds pass its checks.
        rangeMin = min;
        rangeMax = max;

        // 根据value的值修改底部圆点的颜色
        if (min != null && max != null) {
            // Compares the current value field, so setValue must come first for the colour to
            // match. A value equal to a bound counts as normal, and with a null bound the colour
            // is left as it was.
            if (value < min) {
                setCircleColor(attr.getLowColor());
            } else if (value > max) {
                setCircleColor(attr.getHighColor());
            } else {
                setCircleColor(attr.getNormalColor());
            }
        }
    }
}
