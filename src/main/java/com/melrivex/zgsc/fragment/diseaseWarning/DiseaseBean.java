/*
 * Holds one disease warning record as plain string fields, each set and read only through its own
 * getter and setter, with no validation or conversion. It is Serializable, so a whole record can
 * travel in a Bundle under the key "diseaseBean" to the detail page, which renders its content as
 * HTML. List rows read its title, sentDate and reads. The two-row header reads its affectInfo and
 * diseaseControl. No field has a default, so any value that is never set stays null.
 */
package com.melrivex.zgsc.fragment.diseaseWarning;

import java.io.Serializable;

/**
 * Serializable so the detail page can take it from a Bundle; every field is a String, so the whole
 * object serializes with no extra handling.
 */
public class DiseaseBean implements Serializable {

    /**
     * Audit fields recording who created or last changed the record and when; the times stay raw
     * strings and nothing here parses them.
     */
    private String createBy;
    private String createName;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String updateName;
    private String diseaseWarningId;
    private String title;
    private String seekType;
    /**
     * Year and month are strings as well, with no range or format check.
     */
    private String year;
    private String month;
    /**
     * Send date, shown unchanged as a list row's time text.
     */
    private String sentDate;
    private String imageUrl;
    /**
     * HTML body that the detail page hands straight to its WebView as UTF-8 text/html.
     */
    private String content;
    private String publishStatus;
    private String homeRecommend;
    /**
     * Shown as the content of the first header row; an empty value shows as blank.
     */
    private String affectInfo;
    /**
     * Shown as the content of the second header row, and also blank when empty.
     */
    private String diseaseControl;
    private String economicLossUnit;
    private String sourceInform;
    private String fullName;
    /**
     * A count held as a string; list rows show a null or empty value as 0 before number
     * formatting.
     */
    private String reads;

    /**
     * Lists every field as name='value', except reads, which is printed without quotes; unset
     * fields print as null.
     */
    @Override
    public String toString() {
        return "DiseaseBean{" +
                "createBy='" + createBy + '\'' +
                ", createName='" + createName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updateName='" + updateName + '\'' +
                ", diseaseWarningId ='" + diseaseWarningId + '\'' +
                ", title='" + title + '\'' +
                ", seekType='" + seekType + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", sentDate='" + sentDate + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", content='" + content + '\'' +
                ", publishStatus='" + publishStatus + '\'' +
                ", homeRecommend='" + homeRecommend + '\'' +
                ", affectInfo='" + affectInfo + '\'' +
                ", diseaseControl='" + diseaseControl + '\'' +
                ", economicLossUnit='" + economicLossUnit + '\'' +
                ", sourceInform='" + sourceInform + '\'' +
                ", fullName='" + fullName + '\'' +
                ", reads=" + reads +
                '}';
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getDiseaseWarningId() {
        return diseaseWarningId;
    }

    public void setDiseaseWarningId(String diseaseWarningId) {
        this.diseaseWarningId = diseaseWarningId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeekType() {
        return seekType;
    }

    public void setSeekType(String seekType) {
        this.seekType = seekType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getHomeRecommend() {
        return homeRecommend;
    }

    public void setHomeRecommend(String homeRecommend) {
        this.homeRecommend = homeRecommend;
    }

    public String getAffectInfo() {
        return affectInfo;
    }

    public void setAffectInfo(String affectInfo) {
        this.affectInfo = affectInfo;
    }

    public String getDiseaseControl() {
        return diseaseControl;
    }

    public void setDiseaseControl(String diseaseControl) {
        this.diseaseControl = diseaseControl;
    }

    public String getEconomicLossUnit() {
        return economicLossUnit;
    }

    public void setEconomicLossUnit(String economicLossUnit) {
        this.economicLossUnit = economicLossUnit;
    }

    public String getSourceInform() {
        return sourceInform;
    }

    public void setSourceInform(String sourceInform) {
        this.sourceInform = sourceInform;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * List rows call this and treat a null or empty result as 0.
     */
    public String getReads() {
        return reads;
    }

    public void setReads(String reads) {
        this.reads = reads;
    }
}
