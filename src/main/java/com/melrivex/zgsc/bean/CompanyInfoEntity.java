/*
 * Plain holder for one company's record: nine String fields, each with a getter and setter that
 * store the value as given, with no checks. Any field the source leaves out stays null, and an
 * empty string is kept as empty rather than turned into null. The field names match the keys in
 * the block comment below, so code that fills fields by name lines up with those keys.
 */
package com.melrivex.zgsc.bean;

public class CompanyInfoEntity {

    /**
     * entId : xxxxxx
     * entAmId : xxxxxx
     * cardId:xxxxx,
     * entCode : xxxxxx
     * entName : xxxxxx
     * orgId : xxxxxx
     * parentEntCode : xxxxxx
     * entType : xxxxxx
     * dtuDevices:xxxxx
     */

    private String entId;
    private String entAmId;
    private String entCode;
    private String entName;
    private String orgId;
    private String parentEntCode;
    private String entType;
    private String cardId;
    /**
     * Held as one String, not split into a list here, so any structure inside it has to be parsed
     * by the caller.
     */
    private String dtuDevices;

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getEntAmId() {
        return entAmId;
    }

    public void setEntAmId(String entAmId) {
        this.entAmId = entAmId;
    }

    public String getEntCode() {
        return entCode;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getParentEntCode() {
        return parentEntCode;
    }

    public void setParentEntCode(String parentEntCode) {
        this.parentEntCode = parentEntCode;
    }

    public String getEntType() {
        return entType;
    }

    public void setEntType(String entType) {
        this.entType = entType;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getDtuDevices() {
        return dtuDevices;
    }

    public void setDtuDevices(String dtuDevices) {
        this.dtuDevices = dtuDevices;
    }
}
