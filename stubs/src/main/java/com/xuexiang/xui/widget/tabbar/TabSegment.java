package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's TabSegment (library not served here): a row of text tabs tied to a ViewPager;
 * a tapped tab turns the pager and the pager's page marks its tab, telling the listeners.
 */
public class TabSegment extends LinearLayout {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFF299EE3;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private ViewPager mViewPager;
    private int mSelected = -1;
    private int mMode = MODE_FIXED;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabSegment addTab(Tab tab) {
        mTabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(COLOR_NORMAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        final int index = mTabs.size() - 1;
        view.setOnClickListener(v -> selectTab(index));
        addView(view, mMode == MODE_FIXED ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (mSelected < 0) {
            selectTab(0);
        }
        return this;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Only the tab widths change here, and this stub's row is a plain LinearLayout that never
     * scrolls; in the library, scrollable mode lets a row of tabs wider than the view scroll
     * sideways.
     */
    public void setMode(int mode) {
        mMode = mode;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(mode == MODE_FIXED ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public int getSelectedIndex() {
        return mSelected;
    }

    /** Ties the tabs to the pager; with useAdapterTitle the tabs are made from its page titles. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        if (useAdapterTitle && viewPager.getAdapter() != null) {
            removeAllViews();
            mTabs.clear();
            mSelected = -1;
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                addTab(new Tab(String.valueOf(viewPager.getAdapter().getPageTitle(i))));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        if (mSelected >= 0 && viewPager.getCurrentItem() != mSelected) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        if (index == mSelected) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabReselected(index);
            }
            return;
        }
        int old = mSelected;
        mSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            if (old >= 0) {
                l.onTabUnselected(old);
            }
            l.onTabSelected(index);
        }
    }

    /** A tab with its text. */
    public static class Tab {
        final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    /** Tab callbacks. */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        /**
         * Nothing in this stub ever calls onDoubleTap, while the library reports a quick second
         * tap on a tab through it.
         */
        void onDoubleTap(int index);
    }
}
