/*
 * Gathers a new sale offer as write-only fields for sending. It shares the location, contact,
 * category and period fields of the purchase request and adds offer fields such as stock, price,
 * gift and features. Prices, stock and dates are text, so no format is checked here. The two lists
 * and the area array are stored by reference, so changes a caller makes to them after setting
 * still show up in the bean.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import java.util.List;
import java.util.Map;

/**
 * A sale offer, as sent to the server.
 */
public class SeedMzcsBean {
    private String[] area;
    private List<String> ensureList;
    /**
     * fileList takes raw Map entries, so the compiler checks neither keys nor value types; each
     * caller decides what a map holds.
     */
    private List<Map> fileList;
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
    /**
     * This class carries specId and unitId but no specName, unlike the purchase request and the
     * listed offer beans.
     */
    private String specId;
    private String startTime;
    private String unit;
    /**
     * unit and unitId are set independently, so nothing ties the display unit to its id.
     */
    private String unitId;
    private String categoryId;
    private String userId;

    public void setArea(String[] area) {
        this.area = area;
    }

    public void setEnsureList(List<String> ensureList) {
        this.ensureList = ensureList;
    }

    public void setFileList(List<Map> fileList) {
        this.fileList = fileList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setIncrementService(String incrementService) {
        this.incrementService = incrementService;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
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

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
