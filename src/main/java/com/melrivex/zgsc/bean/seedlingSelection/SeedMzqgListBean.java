/*
 * Holds one purchase request with the editable request fields plus the read-only county,
 * createTime, headImage, id and region. It is Serializable, so a request can be stored or passed
 * as a single object. Its editable fields repeat those of SeedAddMzqgBean, but nothing links the
 * two classes, so a field added to one does not appear in the other.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import java.io.Serializable;

/**
 * A purchase request for seedlings.
 */
public class SeedMzqgListBean implements Serializable {
    /**
     * A fixed version id lets instances serialized earlier still be read after compatible field
     * additions.
     */
    private static final long serialVersionUID = 1L;
    /**
     * area has a setter but no getter here; it is carried only when the object is serialized.
     */
    private String[] area;
    /**
     * buyNumber and buyPrice are text, so a caller that sorts or sums them must parse them and
     * handle values that are not numeric.
     */
    private String buyNumber;
    private String buyPrice;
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
    private String startTime;
    private String unit;
    /**
     * categoryId is write-only in this class, so a caller cannot read back the id that pairs with
     * categoryName.
     */
    private String categoryId;
    /**
     * These five fields have no setters, so unless deserialization fills them their getters return
     * null.
     */
    private String county;
    private String createTime;
    private String headImage;
    private String id;
    private String region;

    public void setArea(String[] area) {
        this.area = area;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCounty() {
        return county;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }
}
