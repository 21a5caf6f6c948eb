package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hyphenate.chat.EMMessage;

/** Stand-in for EaseUI's message list view: a container, and the click callbacks of a message row. */
public class EaseChatMessageList extends FrameLayout {
    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        boolean onResendClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        void onMessageInProgress(EMMessage message);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
