/*
 * Shows a file message as the localized file digest label followed by the file name.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import com.hyphenate.chat.EMFileMessageBody;
import com.melrivex.zgsc.R;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 文件消息：显示文件名
 */
public class ChatCustomFilePresenter extends ChatCustomRowPresenter {

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        // The body must be a file message body, or the cast throws.
        row.showText(context.getString(R.string.ease_digest_file) + ((EMFileMessageBody) message.getBody()).getFileName());
    }
}
