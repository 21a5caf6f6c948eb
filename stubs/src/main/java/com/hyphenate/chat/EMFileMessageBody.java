package com.hyphenate.chat;

import android.net.Uri;

/** Stand-in for the Hyphenate chat SDK: body of a message carrying a local file (path or content uri). */
public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return Uri.parse(localUrl).getLastPathSegment();
    }
}
