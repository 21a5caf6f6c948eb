package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;

/** Stand-in for EaseUI's conversation list: its hook for the second line of a row. */
public class EaseConversationList extends ListView {
    public interface EaseConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
