package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK: custom body named by its event. */
public class EMCustomMessageBody extends EMMessageBody {
    private final String event;

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }
}
