/*
 * Read-only holder of one evaluation: a numeric total, the disease name, the text, and a date kept
 * as an unparsed string.
 */
package com.melrivex.zgsc.rxhttp.entity;

/**
 * An evaluation of an expert.
 */
public class EvaluateEntity {
    private int total;
    private String diseaseName;
    private String content;
    private String date;

    public int getTotal() {
        return total;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
