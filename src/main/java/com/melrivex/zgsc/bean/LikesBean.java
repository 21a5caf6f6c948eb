/*
 * A read-only record of a liked article: its title, fullName, type name, image link and
 * information id and type.
 */
package com.melrivex.zgsc.bean;

import java.util.Date;

/**
 * An article the user liked.
 */
public class LikesBean {
    private String fullName;
    private String title;
    private String typeName;
    private String imageUrl;
    private String informationType;
    private String informationId;
    /**
     * Held as a java.util.Date, while the consult beans keep their times as strings.
     */
    private Date updateTime;

    public String getFullName() {
        return fullName;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInformationType() {
        return informationType;
    }

    public String getInformationId() {
        return informationId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }
}
