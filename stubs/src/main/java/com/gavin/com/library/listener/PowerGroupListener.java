package com.gavin.com.library.listener;

import android.view.View;

/**
 * Stand-in for StickyDecoration's PowerGroupListener (library not served here): {@code getGroupName}
 * is the group name of a row (null: no group), {@code getGroupView} the header view drawn for it.
 */
public interface PowerGroupListener {

    String getGroupName(int position);

    View getGroupView(int position);
}
