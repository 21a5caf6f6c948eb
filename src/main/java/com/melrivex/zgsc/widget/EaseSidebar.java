/*
 * Draws a vertical strip of 27 labels, A to Z then "#", each in an equal-height slot, and maps the
 * y position of a touch to the slot under it. Touches are consumed only while a listener is set.
 * Down and move events report the letter under the finger, and up or cancel report only that the
 * gesture ended. With no listener, every event goes to View's default handling.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧字母条 A-Z、#：按下、滑动、抬起时把所在字母交给监听
 */
public class EaseSidebar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchEventListener listener;

    public EaseSidebar(Context context) {
        this(context, null);
    }

    public EaseSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels, so the labels follow the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Height of one slot; for example, a 540 px tall view gives 20 px per label.
        float h = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each label is centred horizontally, and its baseline sits a quarter of a slot above
            // the slot's bottom edge. With h = 20, the first baseline is at y = 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 1) - h / 4, paint);
        }
    }

    private String letterAt(float y) {
        // Uses the same proportional split as onDraw: with a height of 540, y = 100 gives index 5,
        // "F". The clamp keeps a finger dragged above the top or below the bottom on "A" or "#"
        // instead of going out of range.
        int i = (int) (y / getHeight() * LETTERS.length);
        return LETTERS[Math.max(0, Math.min(LETTERS.length - 1, i))];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onTouchDown(event, letterAt(event.getY()));
                // Returning true on down is what makes the later move and up events come to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.onTouchMove(event, letterAt(event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onTouchUp(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnTouchEventListener {
        void onTouchDown(MotionEvent event, String letter);

        void onTouchMove(MotionEvent event, String letter);

        void onTouchUp(MotionEvent event);
    }
}
