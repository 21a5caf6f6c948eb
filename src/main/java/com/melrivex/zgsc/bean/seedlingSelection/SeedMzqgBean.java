/*
 * Serializable record whose every field is a string, so numbers, prices and times are stored
 * exactly as given and nothing is parsed or checked. One constructor fills only the nine mz
 * fields. The other takes the four qg fields first and then the same nine mz fields in the same
 * order. startTime and endTime are set only through their setters.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import java.io.Serializable;

public class SeedMzqgBean implements Serializable {
    private String mzName;
    private String mzAxe;
    private String mzOnly;
    private String mzUnit;
    private String mzState;
    private String mzReleaseName;
    private String mzReleaseTx;
    private String mzReleaseWeiZhi;
    private String mzReleaseTime;
    private String qgTitle;
    private String qgNumber;
    private String qgRequirement;
    private String qgPrice;
    //开始时间 结束时间
    private String startTime;
    private String endTime;

    /**
     * Leaves the four qg fields and both times null.
     */
    public SeedMzqgBean(String mzName, String mzAxe, String mzOnly, String mzUnit, String mzState, String mzReleaseName, String mzReleaseTx, String mzReleaseWeiZhi, String mzReleaseTime) {
        this.mzName = mzName;
        this.mzAxe = mzAxe;
        this.mzOnly = mzOnly;
        this.mzUnit = mzUnit;
        this.mzState = mzState;
        this.mzReleaseName = mzReleaseName;
        this.mzReleaseTx = mzReleaseTx;
        this.mzReleaseWeiZhi = mzReleaseWeiZhi;
        this.mzReleaseTime = mzReleaseTime;
    }
    /**
     * The four qg values come first; the last nine arguments match the other constructor's order
     * exactly, so swapping two same-typed strings compiles silently.
     */
    public SeedMzqgBean(String qgTitle, String qgNumber, String qgRequirement, String qgPrice, String mzName, String mzAxe, String mzOnly, String mzUnit, String mzState, String mzReleaseName, String mzReleaseTx, String mzReleaseWeiZhi, String mzReleaseTime) {
        this.qgTitle = qgTitle;
        this.qgNumber = qgNumber;
        this.qgRequirement = qgRequirement;
        this.qgPrice = qgPrice;
        this.mzName = mzName;
        this.mzAxe = mzAxe;
        this.mzOnly = mzOnly;
        this.mzUnit = mzUnit;
        this.mzState = mzState;
        this.mzReleaseName = mzReleaseName;
        this.mzReleaseTx = mzReleaseTx;
        this.mzReleaseWeiZhi = mzReleaseWeiZhi;
        this.mzReleaseTime = mzReleaseTime;
    }

    /**
     * Prints only the nine mz fields; the qg fields and times are left out.
     */
    @Override
    public String toString() {
        return "SeedMzqgBean{" +
                "mzName='" + mzName + '\'' +
                ", mzAxe='" + mzAxe + '\'' +
                ", mzOnly='" + mzOnly + '\'' +
                ", mzUnit='" + mzUnit + '\'' +
                ", mzState='" + mzState + '\'' +
                ", mzReleaseName='" + mzReleaseName + '\'' +
                ", mzReleaseTx='" + mzReleaseTx + '\'' +
                ", mzReleaseWeiZhi='" + mzReleaseWeiZhi + '\'' +
                ", mzReleaseTime='" + mzReleaseTime + '\'' +
                '}';
    }

    public String getMzName() {
        return mzName;
    }

    public void setMzName(String mzName) {
        this.mzName = mzName;
    }

    public String getMzAxe() {
        return mzAxe;
    }

    public void setMzAxe(String mzAxe) {
        this.mzAxe = mzAxe;
    }

    public String getMzOnly() {
        return mzOnly;
    }

    public void setMzOnly(String mzOnly) {
        this.mzOnly = mzOnly;
    }

    public String getMzUnit() {
        return mzUnit;
    }

    public void setMzUnit(String mzUnit) {
        this.mzUnit = mzUnit;
    }

    public String getMzState() {
        return mzState;
    }

    public void setMzState(String mzState) {
        this.mzState = mzState;
    }

    public String getMzReleaseName() {
        return mzReleaseName;
    }

    public void setMzReleaseName(String mzReleaseName) {
        this.mzReleaseName = mzReleaseName;
    }

    public String getMzReleaseTx() {
        return mzReleaseTx;
    }

    public void setMzReleaseTx(String mzReleaseTx) {
        this.mzReleaseTx = mzReleaseTx;
    }

    public String getMzReleaseWeiZhi() {
        return mzReleaseWeiZhi;
    }

    public void setMzReleaseWeiZhi(String mzReleaseWeiZhi) {
        this.mzReleaseWeiZhi = mzReleaseWeiZhi;
    }

    public String getMzReleaseTime() {
        return mzReleaseTime;
    }

    public void setMzReleaseTime(String mzReleaseTime) {
        this.mzReleaseTime = mzReleaseTime;
    }

    public String getQgTitle() {
        return qgTitle;
    }

    public void setQgTitle(String qgTitle) {
        this.qgTitle = qgTitle;
    }

    public String getQgNumber() {
        return qgNumber;
    }

    public void setQgNumber(String qgNumber) {
        this.qgNumber = qgNumber;
    }

    public String getQgRequirement() {
        return qgRequirement;
    }

    public void setQgRequirement(String qgRequirement) {
        this.qgRequirement = qgRequirement;
    }

    public String getQgPrice() {
        return qgPrice;
    }

    public void setQgPrice(String qgPrice) {
        this.qgPrice = qgPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
