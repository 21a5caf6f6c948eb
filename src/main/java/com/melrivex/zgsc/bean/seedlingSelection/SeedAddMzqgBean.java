/*
 * Gathers a new purchase request as write-only fields: callers set each value and nothing in the
 * class reads them back. Amounts, prices and dates are all text, so no number or date format is
 * checked here. Whatever string is set is what gets sent.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

/**
 * A purchase request, as sent to the server.
 */
public class SeedAddMzqgBean {
    /**
     * The setter stores the array reference itself. Later changes to that array show up in the
     * bean, and null is accepted.
     */
    private String[] area;
    private String buyNumber;
    private String buyPrice;
    /**
     * categoryName and categoryId are set separately, so nothing keeps the name consistent with
     * the id.
     */
    private String categoryName;
    private String city;
    private String content;
    private String endTime;
    private String linkMan;
    private String nation;
    private String phoneNum;
    private String province;
    private String purchase;
    private String specId;
    private String specName;
    /**
     * startTime and endTime are independent strings, and no check ensures the start comes before
     * the end.
     */
    private String startTime;
    private String unit;
    private String categoryId;
    private String userId;

    public void setArea(String[] area) {
        this.area = area;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
