/*
 * Drives one message row. createChatRow builds the row and must come before setup; setup stores
 * the message and listener, fills the shared parts, lets the subclass fill the content through
 * onSetUpView, and wires bubble, avatar and resend taps to the list's listener. A bubble tap the
 * listener does not handle falls through to onBubbleClick.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 一条消息的展示：建行、填内容、把气泡/头像/重发的点击交给列表的监听
 */
public abstract class ChatCustomRowPresenter {
    protected Context context;
    protected ChatCustomRow chatRow;
    protected EMMessage message;
    protected int position;
    protected RecyclerView.Adapter adapter;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    /**
     * Keeps the context and adapter for subclasses; the message and position are set only by
     * setup.
     */
    public ChatCustomRow createChatRow(Context context, EMMessage message, int position, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
        chatRow = new ChatCustomRow(context, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener,
                      EaseMessageListItemStyle itemStyle) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        // Shared parts come first, then the subclass content, so subclasses can rely on the time,
        // nickname and status already being set.
        chatRow.setUpView(message, itemStyle);
        onSetUpView(chatRow, message);
        chatRow.getBubbleView().setOnClickListener(v -> {
            // The list listener gets the first chance; the subclass hook runs only when the
            // listener is absent or returns false.
            if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                onBubbleClick(message);
            }
        });
        chatRow.getBubbleView().setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBubbleLongClick(message);
            }
            // Long presses are always consumed, even with no listener, so they never also trigger
            // a click.
            return true;
        });
        chatRow.getAvatarView().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onUserAvatarClick(message.getFrom());
            }
        });
        chatRow.getAvatarView().setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onUserAvatarLongClick(message.getFrom());
            }
            return true;
        });
        chatRow.getResendView().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onResendClick(message);
            }
        });
        // Sent messages still in progress are reported to the listener each time the row is set
        // up.
        if (message.direct() == EMMessage.Direct.SEND && message.status() == EMMessage.Status.INPROGRESS
                && itemClickListener != null) {
            itemClickListener.onMessageInProgress(message);
        }
    }

    public ChatCustomRow getChatRow() {
        return chatRow;
    }

    /** 填入消息内容 */
    protected abstract void onSetUpView(ChatCustomRow row, EMMessage message);

    /** 气泡被点击（列表监听未处理时） */
    protected void onBubbleClick(EMMessage message) {
    }
}
