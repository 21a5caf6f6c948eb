package com.melrivex.zgsc.chat.chatinit;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Supplies EaseUI with user profiles by passing lookups to resolveUser, which never returns null.
 */
class EaseChatInit$2 implements EaseUI.EaseUserProfileProvider {
    EaseChatInit chatInit;

    @Override
    public EaseUser getUser(String username) {
        return chatInit.resolveUser(username);
    }
}
