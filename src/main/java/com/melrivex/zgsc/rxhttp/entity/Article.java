/*
 * Read-only holder of an article's id, title, author and title type, all kept as text; nothing
 * here sets them.
 */
package com.melrivex.zgsc.rxhttp.entity;

/**
 * An article of a magazine issue.
 */
public class Article {
    private String id;
    private String title;
    private String author;
    private String titleType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitleType() {
        return titleType;
    }
}
