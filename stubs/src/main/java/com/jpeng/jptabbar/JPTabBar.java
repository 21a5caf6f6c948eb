package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for JPTabBar (library not served here): a bottom bar of tabs built from the hosting
 * activity's fields marked {@link Titles}, {@link NorIcons} and {@link SeleIcons}. A tap asks the
 * listener's {@code onInterruptSelect} first (true keeps the current tab), then selects the tab and
 * calls {@code onTabSelect}. Badges are small red labels over a tab ({@code showBadge} shows,
 * {@code hideBadge} hides).
 */
public class JPTabBar extends LinearLayout {

    /**
     * The colors are fixed in this stub, and the XML attributes are ignored; JPTabBar takes tab
     * colors and sizes from its layout attributes.
     */
    private static final int SELECTED_COLOR = 0xFF2196F3;
    private static final int NORMAL_COLOR = 0xFF757575;

    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];
    private TextView[] titleViews = new TextView[0];
    private ImageView[] iconViews = new ImageView[0];
    private TextView[] badgeViews = new TextView[0];
    private int selectPosition = 0;
    private OnTabSelectListener listener;
    private boolean gradientEnable;
    private boolean pageAnimateEnable;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        readTabsFrom(findActivity(context));
        buildTabs();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void readTabsFrom(Activity activity) {
        if (activity == null) return;
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Object value;
                try {
                    f.setAccessible(true);
                    value = f.get(Modifier.isStatic(f.getModifiers()) ? null : activity);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (f.isAnnotationPresent(Titles.class)) {
                    titles = value instanceof String[] ? ((String[]) value).clone() : resolveStrings((int[]) value);
                } else if (f.isAnnotationPresent(NorIcons.class)) {
                    normalIcons = ((int[]) value).clone();
                } else if (f.isAnnotationPresent(SeleIcons.class)) {
                    selectedIcons = ((int[]) value).clone();
                }
            }
        }
    }

    private String[] resolveStrings(int[] ids) {
        String[] out = new String[ids == null ? 0 : ids.length];
        for (int i = 0; i < out.length; i++) out[i] = getContext().getString(ids[i]);
        return out;
    }

    private void buildTabs() {
        int n = titles.length;
        titleViews = new TextView[n];
        iconViews = new ImageView[n];
        badgeViews = new TextView[n];
        for (int i = 0; i < n; i++) {
            FrameLayout cell = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            iconViews[i] = new ImageView(getContext());
            int size = dp(24);
            column.addView(iconViews[i], new LayoutParams(size, size));
            titleViews[i] = new TextView(getContext());
            titleViews[i].setText(titles[i]);
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            titleViews[i].setGravity(Gravity.CENTER);
            column.addView(titleViews[i]);
            cell.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            TextView badge = new TextView(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            bg.setCornerRadius(dp(8));
            badge.setBackground(bg);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setPadding(dp(4), 0, dp(4), 0);
            badge.setVisibility(GONE);
            cell.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            badgeViews[i] = badge;

            final int index = i;
            cell.setOnClickListener(v -> onTabClick(index));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refreshTabs();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void onTabClick(int index) {
        if (index == selectPosition) return;
        if (listener != null && listener.onInterruptSelect(index)) return;
        setSelectTab(index);
    }

    private void refreshTabs() {
        for (int i = 0; i < titleViews.length; i++) {
            boolean selected = i == selectPosition;
            int[] icons = selected ? selectedIcons : normalIcons;
            if (i < icons.length) iconViews[i].setImageResource(icons[i]);
            titleViews[i].setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            titleViews[i].setSelected(selected);
        }
    }

    /** Selects the tab and tells the listener, without asking it to interrupt. */
    public void setSelectTab(int index) {
        if (index < 0 || index >= titleViews.length) return;
        selectPosition = index;
        refreshTabs();
        if (listener != null) listener.onTabSelect(index);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTitle(int index, String title) {
        titles[index] = title;
        titleViews[index].setText(title);
    }

    public void setNormalIcon(int index, int resId) {
        normalIcons[index] = resId;
        refreshTabs();
    }

    public void setSelectedIcon(int index, int resId) {
        selectedIcons[index] = resId;
        refreshTabs();
    }

    public void setTabTypeFace(Typeface typeface) {
        for (TextView t : titleViews) t.setTypeface(typeface);
    }

    /**
     * This stub only stores the flag; JPTabBar uses it to blend the icon and title colors while a
     * bound ViewPager scrolls.
     */
    public void setGradientEnable(boolean enable) {
        gradientEnable = enable;
    }

    /**
     * This stub only stores the flag; JPTabBar uses it to animate the tabs while a bound ViewPager
     * scrolls.
     */
    public void setPageAnimateEnable(boolean enable) {
        pageAnimateEnable = enable;
    }

    /** No middle button is configured in this bar. */
    public View getMiddleView() {
        return null;
    }

    /** Shows a badge with the text over the tab. */
    public void showBadge(int index, String text) {
        badgeViews[index].setText(text);
        badgeViews[index].setVisibility(VISIBLE);
    }

    /** Hides the tab's badge. */
    public void hideBadge(int index) {
        badgeViews[index].setVisibility(GONE);
    }
}
