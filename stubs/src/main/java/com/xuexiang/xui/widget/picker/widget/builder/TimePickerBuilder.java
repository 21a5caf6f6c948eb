package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for XUI's TimePickerBuilder (library not served here): builds a TimePickerView over a
 * date range. Text sizes are taken and not used by this plain picker.
 * Obfuscated names as the callers use them.
 */
public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private Calendar mStart;
    private Calendar mEnd;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** setType: this picker shows the date (year, month, day). */
    public TimePickerBuilder a(TimePickerType type) {
        return this;
    }

    /** setRangDate */
    public TimePickerBuilder a(Calendar start, Calendar end) {
        mStart = start;
        mEnd = end;
        return this;
    }

    /** setContentTextSize */
    public TimePickerBuilder a(int size) {
        return this;
    }

    /** setTitleSize */
    public TimePickerBuilder b(int size) {
        return this;
    }

    /** build */
    public TimePickerView a() {
        return new TimePickerView(mContext, mListener, mStart, mEnd);
    }
}
