package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for EaseUI's avatar view: an image clipped to a circle (shape 1) or rounded square (2), with a border. */
public class EaseImageView extends AppCompatImageView {
    private int shapeType;
    private int borderWidth;
    private int borderColor;
    private int radius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    /**
     * This stub reads no XML attributes, so the shape, border and radius stay zero until the
     * setters run; EaseUI's view takes them from its layout attributes.
     */
    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = new RectF(0, 0, getWidth(), getHeight());
        float r = shapeType == 1 ? Math.min(getWidth(), getHeight()) / 2f : shapeType == 2 ? radius : 0;
        clip.reset();
        clip.addRoundRect(box, r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            box.inset(borderWidth / 2f, borderWidth / 2f);
            canvas.drawRoundRect(box, r, r, borderPaint);
        }
    }
}
