package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for XUI's XUIAlphaImageView (library not served here): a AppCompatImageView that turns half transparent while pressed. */
public class XUIAlphaImageView extends androidx.appcompat.widget.AppCompatImageView {

    public XUIAlphaImageView(Context context) {
        super(context);
    }

    public XUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isEnabled() ? 0.5f : 1f);
    }
}
