/*
 * Draws one filled bar with semicircular ends, placed in the centre, against the right edge or
 * against the left edge, depending on location; rectWidth stretches it. The colour setters and
 * setRectWidth repaint at once, while a new location only shows on the next draw.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BannerItemView extends View {
    private static final String TAG = "BannerItemView";
    /**
     * 0 centres the bar, 1 pins it to the right edge and 2 pins it to the left edge. Any other
     * value keeps the rectangle from the previous draw, which is empty at first.
     */
    private int location = 0;
    private int colorId = Color.BLUE;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    /**
     * Extra length beyond a height-wide circle; at 0 a centred bar is a circle whose diameter is
     * the view height.
     */
    private float rectWidth;

    public BannerItemView(Context context) {
        super(context);
        // The paint colour is set here at construction; the colour setters update it later.
        paint.setColor(colorId);
    }

    public BannerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(colorId);
    }

    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (location) {
            case 0:
                // The centred bar is height + 2·rectWidth wide. For example, width 100, height 20
                // and rectWidth 10 give left 50−10−10 = 30 and right 10+50+10 = 70; the integer
                // halves round down on odd sizes.
                rect.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
                rect.right = getHeight() / 2 + getWidth() / 2 + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 1:
                rect.left = getWidth() - getHeight() - rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 2:
                rect.left = 0;
                rect.right = getHeight() + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            default:
                break;
        }
        // A corner radius of half the height turns both short ends into semicircles.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setSelectedColorID(int colorId) {
        this.colorId = colorId;
        paint.setColor(colorId);
        invalidate();
    }

    /**
     * Identical to setSelectedColorID: both replace the single paint colour and repaint.
     */
    public void setCancelColorID(int colorId) {
        this.colorId = colorId;
        paint.setColor(colorId);
        invalidate();
    }
}
