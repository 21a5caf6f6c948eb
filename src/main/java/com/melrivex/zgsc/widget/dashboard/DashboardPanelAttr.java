/*
 * Reads the gauge's layout attributes once in the constructor, with a fallback for each attribute
 * that is unset, and holds them in fields. DashboardPanel.applyAttr copies these values into the
 * panel's own fields. A setter here therefore reaches only a panel that is given this object
 * through applyAttr afterwards.
 */
package com.melrivex.zgsc.widget.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.melrivex.zgsc.R;

public class DashboardPanelAttr {

    private int textSize; // 标题字体大小
    private String title = "";
    private int strokeWidth; // 背景弧的宽
    private String unit; // 单位
    private int textColor; // 标题的字体颜色
    private int backgroundColor; // 背景颜色
    private int startColor;
    private int endColor;
    private float startNum; // 量程的最小值
    private float maxNum; // 量程的最大值
    private int margin;
    private int progressColor; // 进度的颜色
    private CharSequence[] labels;
    private int pointerColor; // 指针底部小圆圈的颜色
    private int scaleColor; // 刻度文字颜色
    private float scaleTextSize; // 刻度文字大小
    private int circleColor; // 指针底部小圆圈的颜色
    private int normalColor; // 正常区域的背景色
    private int lowColor; // 低于区域的背景色
    private int highColor; // 高于区域的背景色

    public DashboardPanelAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        //获取设置的样式属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashboardPanel, defStyleAttr, 0);
        // The integer arguments are positions in the R.styleable.DashboardPanel array, so they
        // must follow that array's order. Each second argument is the fallback used when the
        // attribute is absent.
        textSize = a.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.text_content_size));
        // getString returns null when the attribute is unset. The panel turns a null title into an
        // empty string.
        title = a.getString(1);
        // The fallback 24 is in pixels, and the result is truncated to int.
        strokeWidth = (int) a.getDimension(9, 24);
        // May be null. drawLabels checks it with TextUtils.isEmpty before appending it.
        unit = a.getString(17);
        textColor = a.getColor(13, context.getResources().getColor(R.color.lightblack));
        // 0 means no background fill. For startColor and endColor, 0 turns the progress gradient
        // off.
        backgroundColor = a.getColor(2, 0);
        startColor = a.getColor(12, 0);
        endColor = a.getColor(4, 0);
        // The scale ends are read as integers and stored as floats, giving 0 to 120 when unset.
        startNum = a.getInt(11, 0);
        maxNum = a.getInt(5, 120);
        // 0 makes the panel derive its margin from the stroke width.
        margin = a.getDimensionPixelSize(7, 0);
        progressColor = a.getColor(8, context.getResources().getColor(R.color.skyblue));
        // Null when unset, in which case the panel draws 36 ticks without labels.
        labels = a.getTextArray(14);
        pointerColor = a.getColor(18, context.getResources().getColor(R.color.white));
        scaleColor = a.getColor(15, context.getResources().getColor(android.R.color.black));
        // The fallback 10 is in pixels.
        scaleTextSize = a.getDimension(16, 10);
        circleColor = a.getColor(3, context.getResources().getColor(R.color.mediumaquamarine));
        // Shares its fallback with circleColor, so with defaults the ring already has the
        // normal-zone colour.
        normalColor = a.getColor(6, context.getResources().getColor(R.color.mediumaquamarine));
        lowColor = a.getColor(10, context.getResources().getColor(R.color.crimson));
        highColor = a.getColor(19, context.getResources().getColor(R.color.orange));
        // Recycled at once, since every value has already been copied into fields.
        a.recycle();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public String getUnit() {
        return unit;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPointerColor() {
        return pointerColor;
    }

    public void setPointerColor(int pointerColor) {
        this.pointerColor = pointerColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public float getStartNum() {
        return startNum;
    }

    public float getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public CharSequence[] getLabels() {
        return labels;
    }

    public void setLabels(CharSequence[] labels) {
        this.labels = labels;
    }

    public int getScaleColor() {
        return scaleColor;
    }

    public void setScaleColor(int scaleColor) {
        this.scaleColor = scaleColor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public void setScaleTextSize(float scaleTextSize) {
        this.scaleTextSize = scaleTextSize;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getLowColor() {
        return lowColor;
    }

    public int getHighColor() {
        return highColor;
    }
}
