package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melrivex.zgsc.R;

/**
 * Stand-in for XUI's MaterialEditText (library not served here): an edit text whose validate()
 * refuses an empty value (unless app:met_allowEmpty) and a value not matching app:met_regexp,
 * showing app:met_errorMessage as the error.
 */
public class MaterialEditText extends AppCompatEditText {

    private String mRegexp;
    private String mErrorMessage;
    private boolean mAllowEmpty;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText);
        mRegexp = a.getString(R.styleable.MaterialEditText_met_regexp);
        mErrorMessage = a.getString(R.styleable.MaterialEditText_met_errorMessage);
        mAllowEmpty = a.getBoolean(R.styleable.MaterialEditText_met_allowEmpty, false);
        a.recycle();
    }

    public String getEditValue() {
        return getText() == null ? "" : getText().toString();
    }

    /** True when the value is acceptable; otherwise shows the error and returns false. */
    public boolean validate() {
        String value = getEditValue();
        boolean valid = value.isEmpty() ? mAllowEmpty : mRegexp == null || value.matches(mRegexp);
        setError(valid ? null : TextUtils.isEmpty(mErrorMessage) ? getHint() : mErrorMessage);
        return valid;
    }
}
