/*
 * Shows a recall notice as centred grey text taken from the message's text body, with no avatar or
 * bubble background.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 撤回提示
 */
public class ChatCustomRecallPresenter extends ChatCustomRowPresenter {

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        row.showNotice(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
