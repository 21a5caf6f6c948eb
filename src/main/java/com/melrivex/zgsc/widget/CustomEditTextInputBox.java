/*
 * Multi-line text box with a counter line under it showing "typed/200". A length filter caps the
 * text at 200 chars, and a TextWatcher refreshes the counter after every change, including text
 * set through setEditTextString.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 多行输入框，右下角显示已输入字数/最大字数
 */
public class CustomEditTextInputBox extends LinearLayout {
    private static final int MAX_COUNT = 200;
    private final EditText editText;
    private final TextView countText;

    public CustomEditTextInputBox(Context context) {
        this(context, null);
    }

    public CustomEditTextInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        // Input filters also apply to setText, so text longer than 200 chars passed to
        // setEditTextString is cut to its first 200.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        countText = new TextView(context);
        countText.setGravity(Gravity.END);
        addView(countText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after any change, whether typed, pasted or set in code, so the counter
                // always matches the field.
                updateCount();
            }
        });
        // Shows "0/200" before anything is typed.
        updateCount();
    }

    private void updateCount() {
        // length counts UTF-16 units, so an emoji made of a surrogate pair counts as 2.
        countText.setText(editText.length() + "/" + MAX_COUNT);
    }

    public void setEditTextString(String text) {
        editText.setText(text);
    }

    public String getEditTextString() {
        return editText.getText().toString();
    }

    public void setHintEditText(String hint) {
        editText.setHint(hint);
    }
}
