package com.melrivex.zgsc.chat.chatinit;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

import java.util.List;

/**
 * Answers EaseUI settings queries from chatModel; only the notify check looks at the message.
 */
class EaseChatInit$3 implements  EaseUI.EaseSettingsProvider{
    EaseChatInit chatInit;

    @Override
    public boolean isSpeakerOpened() {
        return chatInit.chatModel.isSpeakerEnabled();
    }

    @Override
    public boolean isMsgVibrateAllowed(EMMessage message) {
        return chatInit.chatModel.isMsgVibrateEnabled();
    }

    @Override
    public boolean isMsgSoundAllowed(EMMessage message) {
        return chatInit.chatModel.isMsgSoundEnabled();
    }

    @Override
    public boolean isMsgNotifyAllowed(EMMessage message) {
        // With no message, only the global switch applies.
        if(message == null){
            return chatInit.chatModel.isMsgNotifyEnabled();
        }
        if(!chatInit.chatModel.isMsgNotifyEnabled()){
            return false;
        }else{
            String chatUsename = null;
            List<String> notNotifyIds = null;
            // get user or group id which was blocked to show message notifications
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                chatUsename = message.getFrom();
                notNotifyIds = chatInit.chatModel.getDisabledUserIds();
            } else {
                chatUsename = message.getTo();
                notNotifyIds = chatInit.chatModel.getDisabledGroupIds();
            }

            // A null block list means nothing is muted, so notification is allowed.
            if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
