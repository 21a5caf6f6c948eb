package com.jpeng.jptabbar;

/**
 * Stand-in for JPTabBar's OnTabSelectListener (library not served here): {@code onTabSelect} when a
 * tab becomes selected, {@code onInterruptSelect} before a tapped tab is selected, returning true to
 * keep the current tab.
 */
public interface OnTabSelectListener {

    void onTabSelect(int index);

    boolean onInterruptSelect(int index);
}
