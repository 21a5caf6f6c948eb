/*
 * Carries a like or unlike request for one piece of information as three strings. The class has
 * setters and no getters, so callers fill an instance and nothing here reads the values back.
 */
package com.melrivex.zgsc.bean.consulting;

/**
 * Likes or unlikes an article ("0" = like).
 */
public class LikeEntity {
    private String likesStatus;
    private String informationId;
    private String informationType;

    public void setLikesStatus(String likesStatus) {
        this.likesStatus = likesStatus;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public void setInformationType(String informationType) {
        this.informationType = informationType;
    }
}
