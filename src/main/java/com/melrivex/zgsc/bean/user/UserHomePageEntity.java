/*
 * Declares six private String fields and no constructor, getters or setters.
 */
package com.melrivex.zgsc.bean.user;

public class UserHomePageEntity {

    private String userPhone;
    private String userFsNum;
    private String userGzNum;
    private String userQzNum;
    private String userIntroduction;
    private String userHeadImgUrl;
}
