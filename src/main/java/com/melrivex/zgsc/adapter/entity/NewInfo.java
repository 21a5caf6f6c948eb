/*
 * Read-only view of a news item. It has getters only, and nothing in this class assigns the
 * fields, so a freshly constructed NewInfo returns null for every String and 0 for every int.
 */
package com.melrivex.zgsc.adapter.entity;

/**
 * A news item of a list page.
 */
public class NewInfo {
    private String userName;
    private String tag;
    private String title;
    private String summary;
    private int praise;
    private int comment;
    /**
     * read and readCount are separate fields with separate getters; neither is derived from the
     * other.
     */
    private int read;
    private int readCount;
    private String imageUrl;
    private String type;
    private String date;
    private String detailUrl;

    public String getUserName() {
        return userName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getPraise() {
        return praise;
    }

    public int getComment() {
        return comment;
    }

    public int getRead() {
        return read;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
