package com.jpeng.jptabbar;

/**
 * Stand-in for JPTabBar's OnTabSelectListener (library not served here), under the names its
 * implementer uses: {@code a(index)} when a tab becomes selected, {@code b(index)} before a tapped
 * tab is selected, returning true to keep the current tab (interrupt).
 */
public interface OnTabSelectListener {

    void a(int index);

    boolean b(int index);
}
