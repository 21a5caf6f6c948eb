package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Part of the XUI picker stand-in: a bottom dialog with a title, cancel and confirm over the picker views. */
abstract class PickerDialog extends Dialog {

    protected final LinearLayout mBody;

    PickerDialog(Context context, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = button(title);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = button("确定");
        confirm.setOnClickListener(this::onConfirm);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        mBody = new LinearLayout(context);
        mBody.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(mBody);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected abstract void onConfirm(View confirm);
}
