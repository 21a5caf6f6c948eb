/*
 * A write-only request body whose setters fill the collect status, the article id and its type. It
 * has no getters.
 */
package com.melrivex.zgsc.bean.consulting;

/**
 * Collects or uncollects an article ("0" = collect).
 */
public class CollectionBean {
    private String collectsStatus;
    private String informationId;
    /**
     * The type travels as a string code next to informationId.
     */
    private String informationType;

    public void setCollectsStatus(String collectsStatus) {
        this.collectsStatus = collectsStatus;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public void setInformationType(String informationType) {
        this.informationType = informationType;
    }
}
