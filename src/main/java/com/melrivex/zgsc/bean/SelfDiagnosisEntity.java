/*
 * Holds one self-diagnosis result: a symptom description and name, several int ids and a percent,
 * each with a plain getter and setter. Strings left unset stay null.
 */
package com.melrivex.zgsc.bean;

public class SelfDiagnosisEntity {
    /**
     * 病征描述
     */
    private String portrayal;

    /**
     * These ids are primitive ints, so an id that is never set reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int portrayalId;
    private int ministriesId;
    private int illnessId;
    private int kindId;
    /**
     * 症状id
     */
    private int fishId;

    public int getPortrayalId() {
        return portrayalId;
    }

    public void setPortrayalId(int portrayalId) {
        this.portrayalId = portrayalId;
    }

    /**
     * 病征名称
     */
    private String ministriesName;
    /**
     * 百分比
     */
    private double percent;

    public int getFishId() {
        return fishId;
    }

    public void setFishId(int fishId) {
        this.fishId = fishId;
    }

    public String getMinistriesName() {
        return ministriesName;
    }

    public void setMinistriesName(String ministriesName) {
        this.ministriesName = ministriesName;
    }

    public int getMinistriesId() {
        return ministriesId;
    }

    public void setMinistriesId(int ministriesId) {
        this.ministriesId = ministriesId;
    }

    public int getIllnessId() {
        return illnessId;
    }

    public void setIllnessId(int illnessId) {
        this.illnessId = illnessId;
    }

    public String getPortrayal() {
        return portrayal;
    }

    public void setPortrayal(String portrayal) {
        this.portrayal = portrayal;
    }

    /**
     * No range is checked: the setter keeps any double, including negative values or NaN, and this
     * class does not fix whether the scale is 0 to 1 or 0 to 100.
     */
    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }
}
