/*
 * Holds the logged-in user's profile as read-only fields. Because it is Serializable, the whole
 * profile can be stored or passed as one object. With no setters, values come only from
 * deserialization, and any field the data leaves out stays null, or 0 for userType.
 */
package com.melrivex.zgsc.bean.user;

import java.io.Serializable;

/**
 * The logged-in user (userType 4 = expert; unit = company id).
 */
public class UserInfoEntity implements Serializable {
    /**
     * A fixed version id lets stored profiles still be read after compatible field additions.
     */
    private static final long serialVersionUID = 1L;
    private String userId;
    private String fullName;
    private String headImage;
    private String phoneNum;
    private String birthday;
    private String idCardName;
    private String unit;
    private String userNature;
    private String province;
    private String city;
    private String county;
    private String address;
    private String breedingScale;
    private String poolNum;
    private String breedingModel;
    private String personalProfile;
    private String breedingType;
    /**
     * An int rather than a String, so a missing value reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int userType;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public String getUnit() {
        return unit;
    }

    public String getUserNature() {
        return userNature;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getBreedingScale() {
        return breedingScale;
    }

    public String getPoolNum() {
        return poolNum;
    }

    public String getBreedingModel() {
        return breedingModel;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public String getBreedingType() {
        return breedingType;
    }

    public int getUserType() {
        return userType;
    }
}
