/*
 * A read-only profile of an expert: the name, avatar, job title, employer, introduction and the
 * image in idcartImg.
 */
package com.melrivex.zgsc.bean;

import com.melrivex.zgsc.base.db.entity.Breed;
import java.util.ArrayList;
import java.util.List;

/**
 * An expert, with the breeds he knows.
 */
public class ExpertEntity {
    private String userId;
    private String nickName;
    private String idcartImg;
    private String avatar;
    private String jobTitle;
    private String employer;
    private String introduction;
    /**
     * Starts as an empty list, so getBreeds returns a list rather than null. The list itself is
     * returned, so changes made through it change this entity.
     */
    private List<Breed> breeds = new ArrayList<>();

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIdcartImg() {
        return idcartImg;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getEmployer() {
        return employer;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<Breed> getBreeds() {
        return breeds;
    }
}
