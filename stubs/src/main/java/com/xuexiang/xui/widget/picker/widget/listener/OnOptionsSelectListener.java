package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

/** Stand-in for XUI's OnOptionsSelectListener (library not served here): the picked options; true keeps the picker open. */
public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
