/*
 * Draws one dot per page across its width and tracks the current page. setup resets it to page 0
 * with a new count and an optional ViewPager. A tap is mapped to the page whose equal-width cell
 * contains it, moves the ViewPager there, and goes through setPage, which redraws and notifies the
 * listener.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 分页指示器：每页一个圆点，当前页高亮；点击圆点切换到该页
 */
public class PageIndicator extends View {

    public interface OnPageChangedListener {
        void onPageChanged(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private ViewPager viewPager;
    private OnPageChangedListener listener;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is drawn until this is called, because pageCount starts at 0.
     */
    public void setup(int pageCount, ViewPager viewPager) {
        this.pageCount = pageCount;
        this.viewPager = viewPager;
        currentPage = 0;
        invalidate();
    }

    /**
     * Does not check the range or move the ViewPager; only the tap path in onTouchEvent moves it.
     * An out-of-range page simply leaves no dot highlighted.
     */
    public void setPage(int page) {
        currentPage = page;
        invalidate();
        if (listener != null) {
            listener.onPageChanged(page);
        }
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of the finger selects a page. The two zero checks keep the division below
        // from running on an empty indicator or before layout.
        if (event.getAction() == MotionEvent.ACTION_UP && pageCount > 0 && getWidth() > 0) {
            // Example: with width 300 and 3 pages, x = 250 gives 250*3/300 = 2, the last page. A
            // touch at x = 300 would give 3 and is clamped back to 2.
            int page = Math.max(0, Math.min(pageCount - 1, (int) (event.getX() * pageCount / getWidth())));
            if (viewPager != null) {
                viewPager.setCurrentItem(page);
            }
            setPage(page);
        }
        // Consumes every event, including the down, which must be claimed for the up to arrive.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        float cell = (float) getWidth() / pageCount;
        // The radius is a quarter of the smaller of cell width and view height, so the dots fit
        // both ways. For a 300×40 view with 3 pages: cell 100, radius 10.
        float radius = Math.min(cell, getHeight()) / 4;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }
}
