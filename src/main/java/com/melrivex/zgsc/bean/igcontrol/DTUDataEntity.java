/*
 * Holds one captured reading from a DTU device: many measured values kept as Strings, a capture
 * time, an id, a description and a nested DTUDeviceConfigEntity. The fields use capitalised names,
 * and the setters that take a lowercase parameter assign the field without this, which works only
 * because the two names differ in case. Nothing is parsed or checked, so a missing value stays
 * null and numeric text is kept exactly as given.
 */
package com.melrivex.zgsc.bean.igcontrol;

public class DTUDataEntity {
    //PH值-1
    private String PH;
    //溶解氧/绿泡-1
    private String RY;
    //透明度-1
    private String TP;
    //盐度
    private String Salinity;
    //采集时间
    private String CaptureTime;
    //DTU 设备描述
    private String DtuDesc;
    //数据id
    private String Id;
    //水温/ORP
    private String ORP;
    //水深/盐度
    private String CON;
    //PH值-2
    private String PH2;
    //溶氧量-2
    private String RY2;
    //透明度-2
    private String TP2;
    //cod
    private String COD;
    //水位
    private String SP;
    //tn
    private String TN;
    //光照
    private String Illumination;
    /**
     * The setter stores the reference it is given, so changes made to that config object are seen
     * through every holder of it.
     */
    private DTUDeviceConfigEntity Config;

    //PH值-3
    private String PH3;
    //溶解氧/绿泡-3
    private String RY3;
    //透明度-3
    private String TP3;
    /**
     * The PH3, RY3 and TP3 accessors are plain reads and writes with no fallback to the unsuffixed
     * or 2 variants when they are null.
     */
    public String getPH3() {
        return PH3;
    }

    public void setPH3(String PH3) {
        this.PH3 = PH3;
    }
    public String getRY3() {
        return RY3;
    }

    public void setRY3(String RY3) {
        this.RY3 = RY3;
    }

    public String getTP3() {
        return TP3;
    }

    public void setTP3(String TP3) {
        this.TP3 = TP3;
    }

    public String getPH() {
        return PH;
    }

    public void setPH(String PH) {
        this.PH = PH;
    }

    public String getRY() {
        return RY;
    }

    public void setRY(String RY) {
        this.RY = RY;
    }

    public String getTP() {
        return TP;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

    public String getSalinity() {
        return Salinity;
    }

    /**
     * Java treats Salinity and salinity as separate identifiers, so this unqualified assignment
     * sets the field; renaming the parameter to match the field would turn it into a
     * self-assignment that leaves the field unchanged.
     */
    public void setSalinity(String salinity) {
        Salinity = salinity;
    }

    public String getCaptureTime() {
        return CaptureTime;
    }

    /**
     * Stored as a String, so no date format is enforced and any ordering by it would be textual.
     */
    public void setCaptureTime(String captureTime) {
        CaptureTime = captureTime;
    }

    public String getDtuDesc() {
        return DtuDesc;
    }

    public void setDtuDesc(String dtuDesc) {
        DtuDesc = dtuDesc;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public DTUDeviceConfigEntity getConfig() {
        return Config;
    }

    /**
     * Passing null simply clears the link; nothing here rebuilds or defaults the config.
     */
    public void setConfig(DTUDeviceConfigEntity config) {
        Config = config;
    }

    public String getORP() {
        return ORP;
    }

    public void setORP(String ORP) {
        this.ORP = ORP;
    }

    public String getCON() {
        return CON;
    }

    public void setCON(String CON) {
        this.CON = CON;
    }

    public String getPH2() {
        return PH2;
    }

    public void setPH2(String PH2) {
        this.PH2 = PH2;
    }

    public String getRY2() {
        return RY2;
    }

    public void setRY2(String RY2) {
        this.RY2 = RY2;
    }

    public String getTP2() {
        return TP2;
    }

    public void setTP2(String TP2) {
        this.TP2 = TP2;
    }

    public String getCOD() {
        return COD;
    }

    public void setCOD(String COD) {
        this.COD = COD;
    }

    public String getSP() {
        return SP;
    }

    public void setSP(String SP) {
        this.SP = SP;
    }

    public String getTN() {
        return TN;
    }

    public void setTN(String TN) {
        this.TN = TN;
    }

    public String getIllumination() {
        return Illumination;
    }

    public void setIllumination(String illumination) {
        Illumination = illumination;
    }
}
