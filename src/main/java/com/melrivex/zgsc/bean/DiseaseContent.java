/*
 * Read-only title and body of one disease library text, keyed by diseaseinfoId.
 */
package com.melrivex.zgsc.bean;

/**
 * A text of the disease library.
 */
public class DiseaseContent {
    private String title;
    private String content;
    private String diseaseinfoId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDiseaseinfoId() {
        return diseaseinfoId;
    }
}
