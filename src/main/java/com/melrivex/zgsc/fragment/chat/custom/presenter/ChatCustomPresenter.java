/*
 * Shows a custom message as the plain text of its event string.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 自定义消息：显示其事件
 */
public class ChatCustomPresenter extends ChatCustomRowPresenter {

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        // The body must be a custom message body.
        row.showText(((EMCustomMessageBody) message.getBody()).event());
    }
}
