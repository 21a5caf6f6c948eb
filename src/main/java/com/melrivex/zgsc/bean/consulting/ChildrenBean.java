/*
 * Holds one reply: its own id, the article in informationId, the comment it answers in parentId,
 * the author's id and name, the publish time and the text. All of these are strings.
 */
package com.melrivex.zgsc.bean.consulting;

/**
 * A reply to a comment.
 */
public class ChildrenBean {
    private String id;
    private String content;
    private String parentId;
    /**
     * The publish time is kept as text and is not parsed here.
     */
    private String publishDate;
    private String informationId;
    private String userId;
    private String userName;

    /**
     * Lets a reply be created empty and then filled field by field through the setters.
     */
    public ChildrenBean() {
    }

    /**
     * The arguments come in the order id, informationId, parentId, userName, userId, publishDate,
     * content, which differs from the field order. All seven are strings, so swapping two of them
     * still compiles and silently stores wrong values.
     */
    public ChildrenBean(String id, String informationId, String parentId, String userName, String userId, String publishDate, String content) {
        this.id = id;
        this.informationId = informationId;
        this.parentId = parentId;
        this.userName = userName;
        this.userId = userId;
        this.publishDate = publishDate;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
