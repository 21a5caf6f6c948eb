package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for XUI's XUIAlphaLinearLayout (library not served here): a LinearLayout that turns half transparent while pressed. */
public class XUIAlphaLinearLayout extends android.widget.LinearLayout {

    public XUIAlphaLinearLayout(Context context) {
        super(context);
    }

    public XUIAlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isEnabled() ? 0.5f : 1f);
    }
}
