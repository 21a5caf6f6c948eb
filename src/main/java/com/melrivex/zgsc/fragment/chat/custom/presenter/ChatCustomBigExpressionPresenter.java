/*
 * Shows a big-expression message as the emoji icon found by the message's em_expression_id
 * attribute, or as its text when no provider is set or the provider finds nothing.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 大表情消息：按表情编号显示表情图，查不到时显示其文字
 */
public class ChatCustomBigExpressionPresenter extends ChatCustomRowPresenter {

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        EaseEmojicon emojicon = null;
        EaseUI.EaseEmojiconInfoProvider provider = EaseUI.getInstance().getEmojiconInfoProvider();
        if (provider != null) {
            emojicon = provider.getEmojiconInfo(message.getStringAttribute("em_expression_id", null));
        }
        if (emojicon != null) {
            row.showImage().setImageResource(emojicon.getIcon());
        } else {
            // The fallback requires the message body to be a text body.
            row.showText(((EMTextMessageBody) message.getBody()).getMessage());
        }
    }
}
