package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK: image body; the local file is its own thumbnail. */
public class EMImageMessageBody extends EMFileMessageBody {
    EMImageMessageBody(String localUrl) {
        super(localUrl);
    }

    public String thumbnailLocalPath() {
        return getLocalUrl();
    }
}
