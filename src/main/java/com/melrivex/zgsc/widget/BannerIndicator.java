/*
 * Page dots for a ViewPager: one circle per adapter page, with the current page in the selected
 * color. setUpWidthViewPager links the pager, and each page change redraws the view and calls the
 * ViewPageChangeListener.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.melrivex.zgsc.R;

/**
 * 引导页指示器：每页一个圆点，当前页高亮，翻页时回调 ViewPageChangeListener
 */
public class BannerIndicator extends View {

    public interface ViewPageChangeListener {
        void onPageSelected(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPageChangeListener listener;

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWidthViewPager(ViewPager pager) {
        viewPager = pager;
        // Redraws on every selection, because onDraw reads getCurrentItem to pick the highlighted
        // dot.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
        invalidate();
    }

    public void setViewPageChangeListener(ViewPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        int dot = MeasureSpec.getSize(heightMeasureSpec);
        // Height comes from the spec size whatever its mode, and width is two heights per page.
        // With height 20px and 3 pages the view is 120x20; with no pager or adapter it is 20x20.
        setMeasuredDimension(Math.max(dot, count * dot * 2), dot);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Each dot is half the view height across.
        float radius = getHeight() / 4f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == viewPager.getCurrentItem()
                    ? R.color.banner_indicator_selected : R.color.banner_indicator_normal));
            // Dot i is centred in its own slot of width 2h, at x = h(2i+1). With h = 20 the
            // centres are at 20, 60 and 100.
            canvas.drawCircle(getHeight() * (2 * i + 1), getHeight() / 2f, radius, paint);
        }
    }
}
