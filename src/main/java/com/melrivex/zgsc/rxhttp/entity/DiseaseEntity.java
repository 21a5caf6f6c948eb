/*
 * Plain holder for one disease item: an id, a name and a picture string, all with simple getters
 * and setters.
 */
package com.melrivex.zgsc.rxhttp.entity;

public class DiseaseEntity {
    /**
     * The id is kept as a String here, while FishDiseaseInfo keeps its diseaseinfoId as an int.
     */
    private String diseaseinfoId;
    private String diseaseinfoName;
    private String picture;

    public String getDiseaseinfoId() {
        return diseaseinfoId;
    }

    public void setDiseaseinfoId(String diseaseinfoId) {
        this.diseaseinfoId = diseaseinfoId;
    }

    public String getDiseaseinfoName() {
        return diseaseinfoName;
    }

    public void setDiseaseinfoName(String diseaseinfoName) {
        this.diseaseinfoName = diseaseinfoName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
