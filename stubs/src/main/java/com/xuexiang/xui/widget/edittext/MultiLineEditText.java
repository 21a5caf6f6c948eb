package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/** Stand-in for XUI's MultiLineEditText (library not served here): a framed multi-line text box. */
public class MultiLineEditText extends FrameLayout {

    private final EditText mEditText;

    public MultiLineEditText(Context context) {
        this(context, null);
    }

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No XML attributes are read here, so this box has no maximum length and no character
        // counter, unlike XUI's MultiLineEditText, which shows a count.
        mEditText = new EditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(3);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getContentText() {
        return mEditText.getText().toString();
    }

    public MultiLineEditText setContentText(String text) {
        mEditText.setText(text);
        return this;
    }

    public MultiLineEditText setHintText(String hint) {
        mEditText.setHint(hint);
        return this;
    }

    public EditText getEditText() {
        return mEditText;
    }
}
