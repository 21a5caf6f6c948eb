package com.melrivex.zgsc.bean.seedlingSelection;

/**
 * The address of an uploaded picture of an offer.
 */
public class SeedFileBean {
    private String fileAddress;

    public SeedFileBean(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public String getFileAddress() {
        return fileAddress;
    }
}
