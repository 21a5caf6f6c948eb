/*
 * Registers the chat page under the page name ChatFragment and lets callers read the inherited
 * chatUserName field, which holds the current chat partner.
 */
package com.melrivex.zgsc.fragment.chat;

import com.melrivex.zgsc.fragment.chat.custom.ChatCustomFragment2;
import com.xuexiang.xpage.annotation.Page;

/**
 * 聊天页（页名 ChatFragment），可答出当前聊天对象
 */
@Page(name = "ChatFragment")
public class ChatFragment extends ChatCustomFragment2 {

    public String getChatUsername() {
        return chatUserName;
    }
}
