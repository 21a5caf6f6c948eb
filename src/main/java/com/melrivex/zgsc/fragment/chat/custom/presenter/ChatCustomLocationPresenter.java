/*
 * Shows a location message as the text digest that EaseCommonUtils builds for it, with no map or
 * image.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 位置消息
 */
public class ChatCustomLocationPresenter extends ChatCustomRowPresenter {

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        row.showText(EaseCommonUtils.getMessageDigest(message, context));
    }
}
