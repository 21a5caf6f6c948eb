package com.hyphenate.chat;

/** Stand-in for the Hyphenate chat SDK: video body with thumbnail and length in seconds. */
public class EMVideoMessageBody extends EMFileMessageBody {
    private final String thumbnailPath;
    private final int duration;

    EMVideoMessageBody(String localUrl, String thumbnailPath, int duration) {
        super(localUrl);
        this.thumbnailPath = thumbnailPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return thumbnailPath;
    }

    public int getDuration() {
        return duration;
    }
}
