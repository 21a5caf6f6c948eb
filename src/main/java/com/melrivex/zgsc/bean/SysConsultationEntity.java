/*
 * A read-only consultation with its symptoms, time, breed, province, farming area and name, user
 * name, a numeric status and the nested expert.
 */
package com.melrivex.zgsc.bean;

/**
 * A consultation (case) of the cloud clinic.
 */
public class SysConsultationEntity {
    private String consultationId;
    private String typicalSymptoms;
    private String createTime;
    private String breedsName;
    private String provinceName;
    private String farmingArea;
    private String farmingname;
    private String username;
    /**
     * Status is an int, and this class defines no meaning for its codes.
     */
    private int status;
    /**
     * May be null, because the field has no default value; check it before reading the expert.
     */
    private Speciauser speciauser;

    public String getConsultationId() {
        return consultationId;
    }

    public String getTypicalSymptoms() {
        return typicalSymptoms;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBreedsName() {
        return breedsName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getFarmingArea() {
        return farmingArea;
    }

    public String getFarmingname() {
        return farmingname;
    }

    public String getUsername() {
        return username;
    }

    public int getStatus() {
        return status;
    }

    public Speciauser getSpeciauser() {
        return speciauser;
    }

    /**
     * The expert of the consultation.
     */
    public static class Speciauser {
        private String idcartImg;
        private String nickname;

        public String getIdcartImg() {
            return idcartImg;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
