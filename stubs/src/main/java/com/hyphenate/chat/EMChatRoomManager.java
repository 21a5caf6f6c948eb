package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Hyphenate chat SDK's chat-room manager: no rooms are served here. */
public class EMChatRoomManager {
    final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }

    public void leaveChatRoom(String roomId) {
        // not a member of any room
    }
}
