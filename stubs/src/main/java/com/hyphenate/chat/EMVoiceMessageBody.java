package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK: voice body with its length in seconds. */
public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    EMVoiceMessageBody(String localUrl, int length) {
        super(localUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
