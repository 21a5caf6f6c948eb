package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The credit row of a shop card (its layout holds the marks).
 */
public class CreditViewLayout extends LinearLayout {

    public CreditViewLayout(Context context) {
        super(context);
    }

    public CreditViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
