/*
 * A read-only market report with its id, title and content, creator and time, name and head image,
 * links to an image and a video, type name, read count, and three status strings for follow, like
 * and collect.
 */
package com.melrivex.zgsc.bean;

/**
 * A market report.
 */
public class MarketConditionBean {
    private String id;
    private String title;
    private String content;
    private String createBy;
    private String createTime;
    private String fullName;
    private String headImage;
    private String imageUrl;
    private String typeName;
    private String videoUrl;
    /**
     * The read count is kept as a string, so it must be parsed before any arithmetic.
     */
    private String readsNum;
    /**
     * The three status fields are strings, so compare them with equals and not with ==.
     */
    private String followStatus;
    private String likesStatus;
    private String collectsStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getReadsNum() {
        return readsNum;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getLikesStatus() {
        return likesStatus;
    }

    public String getCollectsStatus() {
        return collectsStatus;
    }
}
