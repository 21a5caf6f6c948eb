/*
 * Opens the chat page, passing along the launch extras or an empty Bundle.
 */
package com.melrivex.zgsc.chat.ui;

import android.os.Bundle;

import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.chat.custom.ChatCustomFragment2;

/**
 * 聊天界面：把 intent 的参数（msgChatEntity、forward_msg_id）交给聊天页
 */
public class ChatActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored page is reused, so the page is opened only on a first start.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras();
            openPageWithArgs(ChatCustomFragment2.class, args != null ? args : new Bundle());
        }
    }
}
