/*
 * Gathers the edited user profile as write-only fields, and nothing in the class reads them back.
 * It repeats the profile fields of UserInfoEntity without userId and userType. It adds
 * breedingTypeList beside breedingType, so the breeding type can go out both as one string and as
 * a list.
 */
package com.melrivex.zgsc.bean.user;

import java.util.List;

/**
 * The user information as the edit page sends it.
 */
public class UpdateUserInfoEntity {
    private String fullName;
    private String headImage;
    private String phoneNum;
    /**
     * The date, scale and pool count are all strings, so no date or number format is checked here.
     */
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
     * breedingType and breedingTypeList are set independently, so nothing keeps the single string
     * and the list consistent. The list is stored by reference, so later changes to it still show
     * up in the bean.
     */
    private List<String> breedingTypeList;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUserNature(String userNature) {
        this.userNature = userNature;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBreedingScale(String breedingScale) {
        this.breedingScale = breedingScale;
    }

    public void setPoolNum(String poolNum) {
        this.poolNum = poolNum;
    }

    public void setBreedingModel(String breedingModel) {
        this.breedingModel = breedingModel;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public void setBreedingType(String breedingType) {
        this.breedingType = breedingType;
    }

    public void setBreedingTypeList(List<String> breedingTypeList) {
        this.breedingTypeList = breedingTypeList;
    }
}
