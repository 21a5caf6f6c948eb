package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for XUI's OptionsPickerView (library not served here): up to three linked wheels
 * (NumberPickers); confirm hands the picked indexes to the listener, and closes unless it returns
 * true.
 */
public class OptionsPickerView<T> extends PickerDialog {

    private final OnOptionsSelectListener mListener;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title);
        mListener = listener;
        for (int i = 0; i < 3; i++) {
            mWheels[i] = new NumberPicker(context);
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refreshChildren());
            mBody.addView(mWheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheels[0], options1);
        refreshChildren();
    }

    private void refreshChildren() {
        int o1 = mWheels[0].getValue();
        List<T> second = mOptions2 == null || o1 >= mOptions2.size() ? null : mOptions2.get(o1);
        fill(mWheels[1], second);
        int o2 = mWheels[1].getValue();
        List<T> third = mOptions3 == null || o1 >= mOptions3.size() || o2 >= mOptions3.get(o1).size()
                ? null : mOptions3.get(o1).get(o2);
        fill(mWheels[2], third);
    }

    private static <T> void fill(NumberPicker wheel, List<T> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }

    /** The wheel for level 0, 1 or 2. */
    public NumberPicker getWheel(int level) {
        return mWheels[level];
    }

    @Override
    protected void onConfirm(View confirm) {
        if (!mListener.onOptionsSelect(confirm, mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue())) {
            dismiss();
        }
    }
}
