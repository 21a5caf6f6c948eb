package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

/**
 * Stand-in for XUI's OptionsPickerBuilder (library not served here): builds an OptionsPickerView.
 * The style setters (colours, text size, restore, dialog mode) are taken and not used by this plain
 * picker. Obfuscated names as the callers use them.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mTitle;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** setTitleText */
    public OptionsPickerBuilder a(String title) {
        mTitle = title;
        return this;
    }

    /** setDividerColor */
    public OptionsPickerBuilder b(int color) {
        return this;
    }

    /** isRestoreItem */
    public OptionsPickerBuilder b(boolean restore) {
        return this;
    }

    /** setTextColorCenter */
    public OptionsPickerBuilder c(int color) {
        return this;
    }

    /** setContentTextSize */
    public OptionsPickerBuilder a(int size) {
        return this;
    }

    /** isDialog */
    public OptionsPickerBuilder a(boolean dialog) {
        return this;
    }

    /** build */
    public <T> OptionsPickerView<T> a() {
        return new OptionsPickerView<>(mContext, mTitle, mListener);
    }
}
