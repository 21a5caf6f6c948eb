package com.melrivex.zgsc.bean;

/**
 * The request that sets a new password with an SMS code.
 */
public class RetrievePwdBean {
    private String phoneNum;
    private String newPassword;
    private String authCode;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
