package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;

/**
 * Stand-in for XUI's BaseIndicatorBanner (library not served here): a banner with a bottom bar
 * holding the page title (onTitleSelect(TextView, position)) and one dot per page, the current one marked.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private final TextView mTitle;
    private final LinearLayout mIndicators;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFFFFFFFF);
        mIndicators = new LinearLayout(context);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mIndicators);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, lp);
    }

    /** Shows the title of this position. */
    public void onTitleSelect(TextView tv, int position) {
    }

    @Override
    protected void onPageChanged(int position) {
        onTitleSelect(mTitle, position);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        mIndicators.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            mIndicators.addView(dot, lp);
            if (i == position && getSelectAnimClass() == ZoomInEnter.class) {
                new ZoomInEnter().playOn(dot);
            }
        }
    }
}
