/*
 * Holds the URL returned for one uploaded file.
 */
package com.melrivex.zgsc.rxhttp.entity;

/**
 * An uploaded file.
 */
public class UploadEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
