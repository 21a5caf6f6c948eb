package com.wdullaer.materialdatetimepicker.date.range;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for a date-range dialog that the served materialdatetimepicker does not have: a start
 * and an end date picker under their titles; OK hands both dates (months 0-based) to the listener.
 * {@code newInstance(listener, y, m, d)} creates it with both pickers at that date,
 * {@code setMaxDate} sets the latest date allowed, {@code setStartTitle} / {@code setEndTitle} the
 * titles, {@code setAccentColor} the accent colour of the titles.
 */
public class DatePickerRangeDialog extends DialogFragment {

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private Calendar maxDate;
    private String startTitle = "";
    private String endTitle = "";
    private int accentColor = 0xFF009688;
    private DatePicker startPicker;
    private DatePicker endPicker;

    public static DatePickerRangeDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerRangeDialog dialog = new DatePickerRangeDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    private DatePicker addPicker(LinearLayout root, String title) {
        TextView tv = new TextView(getActivity());
        tv.setText(title);
        tv.setTextColor(accentColor);
        tv.setPadding(32, 24, 32, 0);
        root.addView(tv);
        DatePicker picker = new DatePicker(getActivity());
        picker.init(year, month, day, null);
        if (maxDate != null) picker.setMaxDate(maxDate.getTimeInMillis());
        root.addView(picker);
        return picker;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        startPicker = addPicker(root, startTitle);
        endPicker = addPicker(root, endTitle);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(root);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) {
                        listener.onDateSet(this, startPicker.getYear(), startPicker.getMonth(),
                                startPicker.getDayOfMonth(), endPicker.getYear(), endPicker.getMonth(),
                                endPicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface OnDateSetListener {
        void onDateSet(DatePickerRangeDialog view, int yearStart, int monthOfYearStart, int dayOfMonthStart,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }
}
