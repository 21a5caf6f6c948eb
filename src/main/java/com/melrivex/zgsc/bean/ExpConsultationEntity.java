/*
 * Holds one user's consultation profile: location names, nickname, breed ids and creation time as
 * Strings, plus a long userId. The class has no accessors or constructor, so no code inside it
 * reads or writes these fields.
 */
package com.melrivex.zgsc.bean;

public class ExpConsultationEntity {

    /**
     * userName
     * userType : 0
     * avatar: -
     * cityName : 14
     * provinceName : 11
     * areaName : 15
     * createTime : -
     * nickName : 呵呵
     * spBreedsId : 1,3,5,6,7
     * userId : 70
     */

    private String userName;
    private String userType;
    private String avatar;
    private String cityName;
    private String countryName;
    private String provinceName;
    private String areaName;
    private String nickName;
    private String spBreedsId;
    private String createTime;
    private long userId;

}
