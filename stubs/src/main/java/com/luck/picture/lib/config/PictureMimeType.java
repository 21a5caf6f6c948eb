package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's PictureMimeType (library not served here): the media kinds
 * (all 0, image 1, video 2, audio 3) and {@code isPictureType(mime)} giving the kind of a MIME type.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    public static int isPictureType(String mimeType) {
        if (mimeType == null) return ofImage();
        if (mimeType.startsWith("video")) return ofVideo();
        if (mimeType.startsWith("audio")) return ofAudio();
        return ofImage();
    }

    /** The MIME type for a media kind, as the picker asks for it. */
    public static String typeOf(int kind) {
        return kind == ofVideo() ? "video/*" : kind == ofAudio() ? "audio/*" : kind == ofImage() ? "image/*" : "*/*";
    }
}
