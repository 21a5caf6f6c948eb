/*
 * Builds the chat text-entry bar from chat_custom_input_layout, made of an edit field and a send
 * button. Text leaves the field by three paths: the button, the IME send action, and a hardware
 * Enter that a flag gates. Each path clears the field and hands the text to the
 * EaseChatPrimaryMenuListener given to setChatPrimaryMenuListener. Each text change also toggles
 * the button and is forwarded to the listener's onTyping. Only the two-argument constructor
 * inflates the views; the single-argument one leaves them null.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.hyphenate.easeui.widget.EaseChatPrimaryMenuBase;
import com.hyphenate.util.EMLog;
import com.melrivex.zgsc.R;

/**
 * 底部的发送文本消息布局
 */
public class ChatCustomInputLayout extends LinearLayout {
    private Context context;
    private AppCompatEditText editText;
    private Button sendButton;
    protected EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener listener;
    /**
     * A key down sets it and a key up clears it, both only for KEYCODE_UNKNOWN. The editor-action
     * handler treats an Enter key event as send only while it is true.
     */
    private boolean enterKeyDown = false;

    /**
     * Inflates nothing, so editText and sendButton stay null with this constructor.
     */
    public ChatCustomInputLayout(Context context) {
        super(context);
    }

    public ChatCustomInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true makes this LinearLayout the parent of the inflated views, so the
        // lookups below go through the returned root.
        View view = inflater.inflate(R.layout.chat_custom_input_layout, this, true);
        initViews(view);
    }

    private void initViews(View view) {
        editText = view.findViewById(R.id.msg_edit);
        sendButton = view.findViewById(R.id.btn_send);

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String s = editText.getText().toString();
                    // Clearing first fires onTextChanged with empty text, which disables the
                    // button and sends onTyping before onSendBtnClicked receives the saved string.
                    // When no listener is set, nothing is sent and the field keeps its text.
                    editText.setText("");
                    listener.onSendBtnClicked(s);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, including the clear after a send, disables the button.
                if (!TextUtils.isEmpty(s)) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EMLog.d("key", "keyCode:" + keyCode + " action:" + event.getAction());
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        enterKeyDown = true;
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        enterKeyDown = false;
                    }
                }
                // Returning false lets the field handle every key as usual; this listener only
                // records the flag.
                return false;
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                EMLog.i("EaseChatPrimaryMenu", "actionId: " + actionId);
                // Sends on the IME send action, or on an Enter down event while enterKeyDown is
                // true. Returning true consumes the action; false lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN && enterKeyDown)) {
                    String s = editText.getText().toString();
                    editText.setText("");
                    listener.onSendBtnClicked(s);
                    return true;
                }
                return false;
            }
        });
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    /**
     * 向输入框里添加文本
     *
     * @param newText
     */
    public void insertText(String newText) {
        // Inserts at the cursor, or at the start of the selection when text is selected, and
        // leaves the selected text in place.
        int start = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        editable.insert(start, newText);
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public void deleteLastChar() {
        if (!TextUtils.isEmpty(editText.getText())) {
            // Action 0 is ACTION_DOWN, so the field handles a single delete press as if from the
            // soft keyboard, as a backspace does. Nothing is dispatched when the field is empty.
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0,
                    0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            editText.dispatchKeyEvent(event);
        }
    }

    public void appendText(CharSequence text) {
        // Adds the text at the end whatever the cursor position, unlike insertText.
        editText.append(text);
    }
}
