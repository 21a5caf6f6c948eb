package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector 2.x's LocalMedia (library not served here): one picked or found
 * media file: its path, MIME type ({@code getPictureType}), kind ({@code getMimeType}, see
 * PictureMimeType) and duration in ms. Nothing is cut or compressed here.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String pictureType = "image/jpeg";
    private long duration;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getMimeType() {
        return PictureMimeType.isPictureType(pictureType);
    }

    public long getDuration() {
        return duration;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
