/*
 * Shows a conference invitation as the plain text of its text body, the same way as an ordinary
 * text message.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 会议邀请消息
 */
public class ChatCustomRowConferenceInvitePresenter extends ChatCustomRowPresenter {

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        row.showText(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
