package com.xuexiang.xui.widget.layout.linkage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for XUI's LinkageLinearLayout (library not served here): a plain LinearLayout base for the app's item layouts. */
public class LinkageLinearLayout extends LinearLayout {

    public LinkageLinearLayout(Context context) {
        super(context);
    }

    public LinkageLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkageLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
