package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK: a chat room. */
public class EMChatRoom {
    private final String name;

    EMChatRoom(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
