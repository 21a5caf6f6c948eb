/*
 * Serializable seed listing holding name, price, sales count, image URL and unit as strings, with
 * no parsing done here. The unit is not a constructor argument and is set through a chaining
 * setter.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import com.melrivex.zgsc.utils.StringUtils;

import java.io.Serializable;

public class SeedEntity implements Serializable{
    private String seedName;
    private String seedPrices;
    private String seedSellNum;
    private String seedImgUrl;
    private String seedUnit;

    public SeedEntity(String seedName, String seedPrices, String seedSellNum, String seedImgUrl) {
        this.seedName = seedName;
        this.seedPrices = seedPrices;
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
     * A null or empty unit reads as 元/公斤, so callers always get a unit to show.
     */
    public String getSeedUnit() {
        return StringUtils.isEmpty(seedUnit) ? "元/公斤" : seedUnit;
    }

    /**
     * Returns this so the unit can follow the constructor in one expression, e.g. new
     * SeedEntity(n, p, s, u).setSeedUnit(x).
     */
    public SeedEntity setSeedUnit(String seedUnit) {
        this.seedUnit = seedUnit;
        return this;
    }
}
