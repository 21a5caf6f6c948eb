package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for EaseUI's voice recorder overlay (bound by the chat-room page; it calls none of its members). */
public class EaseVoiceRecorderView extends RelativeLayout {
    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
