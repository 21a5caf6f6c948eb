package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for XUI's OnTimeSelectListener (library not served here): the picked date. */
public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View view);
}
