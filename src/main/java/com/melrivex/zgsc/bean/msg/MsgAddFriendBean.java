/*
 * Holds one user from a friend search. Every field is read-only except addFollow, and its -1
 * initializer applies whenever an instance is built through the default constructor.
 */
package com.melrivex.zgsc.bean.msg;

/**
 * A user found to add as friend; addFollow -1 = not applied yet.
 */
public class MsgAddFriendBean {
    private String userId;
    private String fullName;
    private String headImage;
    private String address;
    private String phoneNum;
    private String userType;
    /**
     * Starts at -1 rather than the int default 0, so an unset value stays distinct from a zero
     * state.
     */
    private int addFollow = -1;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUserType() {
        return userType;
    }

    public int getAddFollow() {
        return addFollow;
    }

    public void setAddFollow(int addFollow) {
        this.addFollow = addFollow;
    }
}
