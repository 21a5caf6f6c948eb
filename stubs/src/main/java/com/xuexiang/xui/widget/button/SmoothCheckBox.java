package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** Stand-in for XUI's SmoothCheckBox (library not served here): a check box calling back with itself. */
public class SmoothCheckBox extends CheckBox {

    private OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
        super.setOnCheckedChangeListener(listener == null ? null : (b, checked) -> mListener.onCheckedChanged(this, checked));
    }

    /** Called when the box is checked or unchecked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
