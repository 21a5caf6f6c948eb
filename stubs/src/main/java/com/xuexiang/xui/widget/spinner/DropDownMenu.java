package com.xuexiang.xui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for XUI's DropDownMenu (library not served here): a row of tab titles above the content
 * (the view declared inside it in the layout); a tapped title opens its menu view over the content,
 * tapping it again closes it.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout mTabs;
    private final FrameLayout mMenuHolder;
    private View mContentView;
    private int mCurrentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabs = new LinearLayout(context);
        mMenuHolder = new FrameLayout(context);
        mMenuHolder.setVisibility(GONE);
        mMenuHolder.setBackgroundColor(0x88888888);
        mMenuHolder.setOnClickListener(v -> closeMenu());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    public void setDropDownMenu(String[] tabTexts, List<View> popupViews) {
        removeAllViews();
        mTabs.removeAllViews();
        mMenuHolder.removeAllViews();
        for (int i = 0; i < tabTexts.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts[i]);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            final int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            mTabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            mMenuHolder.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(getContext());
        if (mContentView != null) {
            body.addView(mContentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        body.addView(mMenuHolder, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void switchMenu(int index) {
        if (mCurrentTab == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < mMenuHolder.getChildCount(); i++) {
            mMenuHolder.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        mMenuHolder.setVisibility(VISIBLE);
        mCurrentTab = index;
    }

    /** The open tab's title (the first tab's when none is open). */
    public void setTabMenuText(String text) {
        ((TextView) mTabs.getChildAt(Math.max(mCurrentTab, 0))).setText(text);
    }

    public void closeMenu() {
        mMenuHolder.setVisibility(GONE);
        mCurrentTab = -1;
    }

    public boolean isShowing() {
        return mCurrentTab != -1;
    }
}
