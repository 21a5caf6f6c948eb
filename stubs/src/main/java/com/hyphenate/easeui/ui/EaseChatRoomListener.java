package com.hyphenate.easeui.ui;

import com.hyphenate.EMChatRoomChangeListener;

/** Stand-in for EaseUI's chat-room listener base: every event ignored unless overridden. */
public abstract class EaseChatRoomListener implements EMChatRoomChangeListener {
    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
    }

    @Override
    public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
    }
}
