/*
 * Text view acting as a dropdown: it shows the current item, opens an AlertDialog list of the
 * items on tap, and on a choice shows that item and notifies the listener. setItems and
 * setSelectedIndex change the text without any callback.
 */
package com.melrivex.zgsc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 下拉选择框：显示当前选项，点击后弹出选项列表，选中后显示该项并回调监听
 */
public class CustomMaterialSpinner extends AppCompatTextView {

    private String[] items = new String[0];
    private OnItemSelectedListener onItemSelectedListener;

    public CustomMaterialSpinner(Context context) {
        this(context, null);
    }

    public CustomMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 8dp in pixels; at density 3 this is 24px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setOnClickListener(v -> showItems());
    }

    public void setItems(String[] items) {
        this.items = items == null ? new String[0] : items;
        // Shows the first item; with an empty array the previous text stays.
        setSelectedIndex(0);
    }

    /**
     * 选中某项（不回调监听）
     */
    public void setSelectedIndex(int position) {
        // Out-of-range positions are ignored and the text is left unchanged.
        if (position >= 0 && position < items.length) {
            setText(items[position]);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private void showItems() {
        if (items.length == 0) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, which) -> {
                    setSelectedIndex(which);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, which, which, items[which]);
                    }
                })
                .show();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(CustomMaterialSpinner view, int position, long id, Object item);
    }
}
