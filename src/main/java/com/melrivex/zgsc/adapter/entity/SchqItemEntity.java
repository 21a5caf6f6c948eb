package com.melrivex.zgsc.adapter.entity;

/**
 * A row of the market-price table on the home page.
 */
public class SchqItemEntity {
    private String specName;
    private String categoryName;
    private String market;
    private String price;

    public String getSpecName() {
        return specName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMarket() {
        return market;
    }

    public String getPrice() {
        return price;
    }
}
