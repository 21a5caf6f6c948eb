package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for XUI's XUIAlphaTextView (library not served here): a AppCompatTextView that turns half transparent while pressed. */
public class XUIAlphaTextView extends androidx.appcompat.widget.AppCompatTextView {

    public XUIAlphaTextView(Context context) {
        super(context);
    }

    public XUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isEnabled() ? 0.5f : 1f);
    }
}
