package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for EaseUI's input menu view (bound by the chat-room page; it calls none of its members). */
public class EaseChatInputMenu extends LinearLayout {
    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
