package com.melrivex.zgsc.bean;

/**
 * An illness with its share among the symptoms chosen.
 */
public class ZdPercentEntity {
    private int illnessId;
    private String illnessName;
    private String percent;

    public int getIllnessId() {
        return illnessId;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public String getPercent() {
        return percent;
    }
}
