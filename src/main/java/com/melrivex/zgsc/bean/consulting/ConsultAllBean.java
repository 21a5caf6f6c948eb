/*
 * A read-only article whose fields are all strings. They hold the text, the video and image links,
 * the head image, the creator data and time, the information type, two read counters, and the
 * follow, like and collect states.
 */
package com.melrivex.zgsc.bean.consulting;

/**
 * An article (lecture information).
 */
public class ConsultAllBean {
    private String id;
    private String title;
    private String content;
    private String videoUrl;
    private String headImage;
    private String fullName;
    private String createBy;
    private String createName;
    /**
     * The creation time is text and is not parsed here.
     */
    private String createTime;
    private String imageUrl;
    private String informationType;
    /**
     * Both readsNum and reads are kept, each with its own getter, and nothing in this class ties
     * one to the other.
     */
    private String readsNum;
    private String reads;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInformationType() {
        return informationType;
    }

    public String getReadsNum() {
        return readsNum;
    }

    public String getReads() {
        return reads;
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
