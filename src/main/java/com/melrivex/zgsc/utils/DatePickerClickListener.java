/*
 * Opens a date picker on click and writes the chosen day back into the target text view as
 * yyyy-MM-dd. The picker allows dates from the epoch up to now. It starts on the date already
 * shown in the field, or on today when the field is empty.
 */
package com.melrivex.zgsc.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择控件
 */
final class DatePickerClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View textView) {

        Calendar minDate = Calendar.getInstance();
        // new Date(0) is the epoch, the earliest date the picker allows.
        minDate.setTime(new Date(0));

        TimePickerView videpickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {//选中事件回调
                ((TextView)DatePickerClickListener.this.textView).setText(DateExtendUtils.DATE_FORMAT.format(date));
            }
        })
                .setType(TimePickerType.DEFAULT)
                .setRangDate(minDate, Calendar.getInstance())
                .setContentTextSize(16)
                .setTitleSize(18)
                .build();

        String date = ((TextView)DatePickerClickListener.this.textView).getText().toString();
        if(!StringUtils.isEmpty(date)){
            Calendar selectDate = Calendar.getInstance();
            // The field text is read with parseDate, so it has to be in yyyy-MM-dd form.
            selectDate.setTime(DateExtendUtils.parseDate(date));
            videpickerView.setDate(selectDate);
        } else {
            videpickerView.setDate(Calendar.getInstance());
        }

        videpickerView.show();

    }

    /**
     * The creating code must set these before any click; the class assigns neither of them itself.
     */
    Context context;
    TextView textView;

}
