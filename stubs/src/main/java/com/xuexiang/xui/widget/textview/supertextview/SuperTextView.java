package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.melrivex.zgsc.R;

/**
 * Stand-in for XUI's SuperTextView (library not served here): a row with a left text
 * (app:stv_leftText), a right text (app:stv_rightText), a right icon and, once a switch member is
 * used, a switch.
 */
public class SuperTextView extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;
    private final ImageView mRightIcon;
    private Switch mSwitch;
    private CompoundButton.OnCheckedChangeListener mSwitchListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mLeftView = new TextView(context);
        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightIcon = new ImageView(context);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        mLeftView.setText(a.getString(R.styleable.SuperTextView_stv_leftText));
        mRightView.setText(a.getString(R.styleable.SuperTextView_stv_rightText));
        a.recycle();
    }

    public String getLeftString() {
        return mLeftView.getText().toString();
    }

    public String getRightString() {
        return mRightView.getText().toString();
    }

    public SuperTextView setRightString(String text) {
        mRightView.setText(text);
        return this;
    }

    public ImageView getRightIconIV() {
        return mRightIcon;
    }

    /** A click on the row. */
    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    private Switch getSwitch() {
        if (mSwitch == null) {
            mSwitch = new Switch(getContext());
            mSwitch.setOnCheckedChangeListener((button, checked) -> {
                if (mSwitchListener != null) {
                    mSwitchListener.onCheckedChanged(button, checked);
                }
            });
            addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return mSwitch;
    }

    public SuperTextView setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        getSwitch();
        mSwitchListener = listener;
        return this;
    }

    public boolean getSwitchIsChecked() {
        return getSwitch().isChecked();
    }

    /** A change calls the switch listener. */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        getSwitch().setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchIsChecked(boolean checked, boolean animate) {
        return setSwitchIsChecked(checked);
    }

    /** Called with the clicked row. */
    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }
}
