/*
 * Holds one friend request with sender and receiver ids, name and avatar. Only action is settable,
 * so a request can be marked handled in place while its other fields stay as received.
 */
package com.melrivex.zgsc.bean.msg;

/**
 * A friend request; action set = handled.
 */
public class NewsFriendsBean {
    private String postId;
    private String receiveId;
    private String fullName;
    private String headImage;
    private String action;

    public String getPostId() {
        return postId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
