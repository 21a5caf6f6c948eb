/*
 * Hosts the chat room page built from the ease_fragment_chat layout, which holds the message list,
 * voice recorder view and input menu, and opens with the kicked-offline notice hidden.
 */
package com.melrivex.zgsc.fragment.chat;

import android.view.View;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;

/**
 * 聊天室页：消息列表、录音、输入菜单；掉线提示默认隐藏
 */
@Page(name = "聊天室")
public class EaseChatFragment extends BaseFragment {
    EaseChatMessageList messageList;
    EaseVoiceRecorderView voiceRecorderView;
    View kickedForOfflineLayout;
    EaseChatInputMenu inputMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.ease_fragment_chat;
    }

    @Override
    protected void initViews() {
        // Runs on every view setup, so the page always opens without the offline notice showing.
        kickedForOfflineLayout.setVisibility(View.GONE);
    }
}
