/*
 * Holds one sale offer with both the editable offer fields and the read-only county, createTime,
 * headImage, id and region, which have no setters. It is Serializable, and so is the nested
 * FileListBean, so an offer and its picture entries can be serialized as one object. That works
 * only if the concrete lists and values set into it are serializable too.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import java.io.Serializable;
import java.util.List;

/**
 * A sale offer of seedlings.
 */
public class SeedMzcsListBean implements Serializable {
    /**
     * A fixed version id lets instances serialized earlier still be read after compatible field
     * additions.
     */
    private static final long serialVersionUID = 1L;
    /**
     * area can be set, but nothing in this class reads it back; it is carried only when the whole
     * object is serialized.
     */
    private String[] area;
    /**
     * Declared as the List interface, so serializing the offer works only if the list instance set
     * here is itself serializable.
     */
    private List<String> ensureList;
    /**
     * Holds typed FileListBean entries, unlike the raw maps that the outgoing offer bean takes.
     */
    private List<FileListBean> fileList;
    private String categoryName;
    private String city;
    private String endTime;
    private String feature;
    private String gift;
    private String incrementService;
    private String inventory;
    private String linkMan;
    private String nation;
    private String phoneNum;
    private String product;
    private String province;
    private String salePrice;
    private String specId;
    private String startTime;
    private String unit;
    private String unitId;
    private String specName;
    /**
     * categoryId can be set but has no getter, so callers cannot read it back from this bean.
     */
    private String categoryId;
    /**
     * county, createTime, headImage, id and region have no setters. Only deserialization or
     * reflection can fill them; otherwise their getters return null.
     */
    private String county;
    private String createTime;
    private String headImage;
    private String id;
    private String region;

    public void setArea(String[] area) {
        this.area = area;
    }

    public List<String> getEnsureList() {
        return ensureList;
    }

    public void setEnsureList(List<String> ensureList) {
        this.ensureList = ensureList;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getIncrementService() {
        return incrementService;
    }

    public void setIncrementService(String incrementService) {
        this.incrementService = incrementService;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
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

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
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

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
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

    /**
     * One picture address. Declaring the one-argument constructor removes Java's implicit default,
     * so the empty constructor is written out to keep a no-argument way to create the entry.
     */
    public static class FileListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String fileAddress;

        public FileListBean() {
        }

        public FileListBean(String fileAddress) {
            this.fileAddress = fileAddress;
        }

        public String getFileAddress() {
            return fileAddress;
        }
    }
}
