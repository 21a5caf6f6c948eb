/*
 * Holds one illness entry as a plain bean: two int ids that default to 0, plus a name and a
 * description, each read and written only through its getter and setter, with no checks.
 */
package com.melrivex.zgsc.bean;

public class ZdIllnessEntity {

    private int fishId;
    private int kindId;
    private String illnessName;
    private String describe;

    public int getFishId() {
        return fishId;
    }

    public void setFishId(int fishId) {
        this.fishId = fishId;
    }

    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public void setIllnessName(String illnessName) {
        this.illnessName = illnessName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
