/*
 * Holds the six values of one settings row, iconID, title, companyNum, forwordImgID, swbIsShow and
 * codeId, each readable and writable through its own getter and setter.
 */
package com.melrivex.zgsc.bean.user;

import org.jetbrains.annotations.NotNull;

public class SettingEntity {

    private int iconID;
    private String title;
    private String companyNum;
    private int forwordImgID;
    private boolean swbIsShow;

    public SettingEntity(@NotNull int iconID, @NotNull String title, String companyNum, int forwordImgID, boolean swbIsShow, int codeId) {
        this.iconID = iconID;
        this.title = title;
        this.companyNum = companyNum;
        this.forwordImgID = forwordImgID;
        this.swbIsShow = swbIsShow;
        this.codeId = codeId;
    }

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    private int codeId;




    /**
     * Leaves every field at its default (0 for the ints, null for the strings, false for
     * swbIsShow), so values must come through the setters afterwards.
     */
    public SettingEntity() {
    }
    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }

    public int getForwordImgID() {
        return forwordImgID;
    }

    public void setForwordImgID(int forwordImgID) {
        this.forwordImgID = forwordImgID;
    }

    public boolean isSwbIsShow() {
        return swbIsShow;
    }

    public void setSwbIsShow(boolean swbIsShow) {
        this.swbIsShow = swbIsShow;
    }


}
