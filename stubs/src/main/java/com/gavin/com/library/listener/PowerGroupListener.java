package com.gavin.com.library.listener;

import android.view.View;

/**
 * Stand-in for StickyDecoration's PowerGroupListener (library not served here), under the names its
 * implementer uses: {@code a(position)} is the group name of a row (null: no group), {@code
 * b(position)} the header view drawn for that group.
 */
public interface PowerGroupListener {

    String a(int position);

    View b(int position);
}
