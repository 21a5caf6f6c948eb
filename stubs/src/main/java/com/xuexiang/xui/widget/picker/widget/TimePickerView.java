package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for XUI's TimePickerView (library not served here): a date picker within the given
 * range; confirm hands the picked date to the listener.
 */
public class TimePickerView extends PickerDialog {

    private final OnTimeSelectListener mListener;
    private final DatePicker mDatePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end) {
        super(context, null);
        mListener = listener;
        mDatePicker = new DatePicker(context);
        if (start != null) {
            mDatePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            mDatePicker.setMaxDate(end.getTimeInMillis());
        }
        mBody.addView(mDatePicker);
    }

    public void setDate(Calendar date) {
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    @Override
    protected void onConfirm(View confirm) {
        Calendar picked = Calendar.getInstance();
        // Clearing the calendar drops the time fields, so the date handed on is at midnight; XUI's
        // picker can also let the user pick hours and minutes, depending on its type.
        picked.clear();
        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mListener.onTimeSelected(picked.getTime(), confirm);
        dismiss();
    }
}
