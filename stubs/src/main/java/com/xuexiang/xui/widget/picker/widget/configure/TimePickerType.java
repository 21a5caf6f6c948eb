package com.xuexiang.xui.widget.picker.widget.configure;

/** Stand-in for XUI's TimePickerType (library not served here): which fields the time picker shows. */
public enum TimePickerType {
    DEFAULT, ALL, TIME, YEAR_MONTH, MONTH_DAY, HOURS_MINS
}
