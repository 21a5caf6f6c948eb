/*
 * Extends PinyinComparBean and overrides getField to return nameInitial. Any ordering that
 * PinyinComparBean bases on getField therefore uses the initial rather than the full name.
 */
package com.melrivex.zgsc.bean;

import com.melrivex.zgsc.utils.pinyin4j.PinyinComparBean;

/**
 * An expert as the A-Z list sorts him.
 */
public class ExpertSortEntity extends PinyinComparBean {
    private String userCode;
    private String expertName;
    private String nameInitial;
    private String avatar;

    /**
     * All four values are fixed here, since the class has no setters.
     */
    public ExpertSortEntity(String userCode, String expertName, String nameInitial, String avatar) {
        this.userCode = userCode;
        this.expertName = expertName;
        this.nameInitial = nameInitial;
        this.avatar = avatar;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getNameInitial() {
        return nameInitial;
    }

    @Override
    public String getField() {
        return nameInitial;
    }

    public String getAvatar() {
        return avatar;
    }
}
