/*
 * A plain holder for one seed listing's name, price, total sales, image address and unit, all kept
 * as strings. The constructor sets every field except the unit, so a new instance reports the
 * default unit until setSeedUnit is called.
 */
package com.melrivex.zgsc.rxhttp.entity;

import com.melrivex.zgsc.utils.StringUtils;

/**
 * 种子
 */
public class SeedEntity {
    private String seedPrices;//种子价格
    private String seedName;//名称
    private String seedSellNum;//总销量
    private String seedImgUrl;
    private String seedUnit;//单位 默认元/公斤
    public SeedEntity(String name, String seedPrice, String seedSellNum, String seedImgUrl) {
        this.seedName = name;
        this.seedPrices = seedPrice;
        this.seedSellNum = seedSellNum;
        this.seedImgUrl = seedImgUrl;
    }

    public String getSeedPrices() {
        return seedPrices;
    }

    public void setSeedPrices(String seedPrices) {
        this.seedPrices = seedPrices;
    }

    public String getSeedName() {
        return seedName;
    }

    public void setSeedName(String seedName) {
        this.seedName = seedName;
    }

    public String getSeedSellNum() {
        return seedSellNum;
    }

    public void setSeedSellNum(String seedSellNum) {
        this.seedSellNum = seedSellNum;
    }

    public String getSeedImgUrl() {
        return seedImgUrl;
    }

    public void setSeedImgUrl(String seedImgUrl) {
        this.seedImgUrl = seedImgUrl;
    }

    /**
     * Falls back to "元/公斤" whenever the stored unit is null or empty, so callers never get a blank
     * unit; a unit set to "" also reads back as the default.
     */
    public String getSeedUnit() {
        return StringUtils.isEmpty(seedUnit) ? "元/公斤" : seedUnit;
    }

    /**
     * Returns this instead of void so the unit can be chained onto the constructor, e.g. new
     * SeedEntity(...).setSeedUnit("元/斤").
     */
    public SeedEntity setSeedUnit(String seedUnit) {
        this.seedUnit = seedUnit;
        return this;
    }
}
