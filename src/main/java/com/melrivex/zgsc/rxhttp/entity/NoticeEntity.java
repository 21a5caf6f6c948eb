/*
 * Read-only holder of a notice's title, information type and link URL; the type is plain text and
 * is not interpreted here.
 */
package com.melrivex.zgsc.rxhttp.entity;

/**
 * A notice of the home page marquee.
 */
public class NoticeEntity {
    private String title;
    private String informationType;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getInformationType() {
        return informationType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
