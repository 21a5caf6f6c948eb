package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The flipper that shows the views of a MyMarqueeFactory.
 */
public class MyMarqueeView extends ViewFlipper {

    public MyMarqueeView(Context context) {
        super(context);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
