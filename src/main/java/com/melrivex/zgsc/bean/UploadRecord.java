/*
 * Holds one upload record as a mutable bean. Callers fill it through setters and read it back
 * through getters, with no logic in between, so each getter returns exactly the last value set or
 * the field's default. It carries the same measurement and text fields as UploadRecordEntity, but
 * keeps every water reading as a String. It also adds status, keyid, two consultation ids,
 * farmingname, and references to a CommonUser and a SpeciaUser. No constructor is declared, so the
 * default one leaves long and int fields at 0 and every reference at null.
 */
package com.melrivex.zgsc.bean;

public class UploadRecord {
    /**
     * The water readings (temperature, height, ph, dissolved oxygen, transparency, salinity) are
     * Strings here, so nothing is parsed or range-checked. Text such as "7.5", an empty string or
     * any other input is stored as given, unlike UploadRecordEntity, where ph and the others are
     * double.
     */
    private String waterTemp;
    /**
     * Both consultation ids are long and default to 0, so a record built without calling their
     * setters reports 0 rather than null for a missing id.
     */
    private long consultationCaseId;
    private long consultationId;
    private String keyid;
    /**
     * delAmount is a long here but a double in UploadRecordEntity. Java widens a long passed to
     * that double setter exactly only up to 2^53; for example, 9007199254740993 becomes
     * 9007199254740992.
     */
    private long delAmount;
    private long userId;
    private String waterHeight;
    private String ph;
    private String dissolvedOxygen;
    private String transparency;
    private String salinity;
    private String unit;
    private String unitAddress;
    private String polyculture;
    private String storageAmount;
    private String morbiditySpecification;
    private String waterColor;
    private String imgs;
    private String checkResult;
    private String breedsName;
    private String farmingMethodsName;
    private String handOpinions;
    private String titleOne;
    private String titleTwo;
    private String farmingArea;
    private String detectionResultText;
    private String uniqueId;
    private String detectionResult;
    private String otherFactor;
    private String pathProcess;
    private String typicalSymptoms;
    private String measuresTaken;
    private String diagnoseResult;
    /**
     * setSpeciaUser and setUser store the given reference itself, not a copy, so later changes
     * made to that object elsewhere show up through these getters, and null is stored as is.
     */
    private SpeciaUser speciaUser;
    /**
     * status is a plain int with no named constants in this class, so a never-set record reads 0.
     */
    private int status;
    private String morbidityTime;
    private String farmingname;
    /**
     * These three ids are int here, while UploadRecordEntity keeps speciaId as a String. Carrying
     * it across needs an explicit conversion such as Integer.parseInt, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    private int breedsId;
    private int farmingMethodsId;
    private int speciaId;
    private CommonUser user;

    public CommonUser getUser() {
        return user;
    }

    public void setUser(CommonUser user) {
        this.user = user;
    }

    public String getWaterTemp() {
        return waterTemp;
    }

    public void setWaterTemp(String waterTemp) {
        this.waterTemp = waterTemp;
    }

    /**
     * morbidityTime is kept as text, so its format is whatever the caller supplied; no date
     * parsing or ordering happens here.
     */
    public String getMorbidityTime() {
        return morbidityTime;
    }

    public void setMorbidityTime(String morbidityTime) {
        this.morbidityTime = morbidityTime;
    }

    public long getConsultationCaseId() {
        return consultationCaseId;
    }

    public void setConsultationCaseId(long consultationCaseId) {
        this.consultationCaseId = consultationCaseId;
    }

    public long getConsultationId() {
        return consultationId;
    }

    public void setConsultationId(long consultationId) {
        this.consultationId = consultationId;
    }

    public int getBreedsId() {
        return breedsId;
    }

    public void setBreedsId(int breedsId) {
        this.breedsId = breedsId;
    }

    public int getFarmingMethodsId() {
        return farmingMethodsId;
    }

    public void setFarmingMethodsId(int farmingMethodsId) {
        this.farmingMethodsId = farmingMethodsId;
    }

    public long getDelAmount() {
        return delAmount;
    }

    public void setDelAmount(long delAmount) {
        this.delAmount = delAmount;
    }

    public int getSpeciaId() {
        return speciaId;
    }

    public void setSpeciaId(int speciaId) {
        this.speciaId = speciaId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getFarmingArea() {
        return farmingArea;
    }

    public void setFarmingArea(String farmingArea) {
        this.farmingArea = farmingArea;
    }

    public String getWaterHeight() {
        return waterHeight;
    }

    public void setWaterHeight(String waterHeight) {
        this.waterHeight = waterHeight;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getDissolvedOxygen() {
        return dissolvedOxygen;
    }

    public void setDissolvedOxygen(String dissolvedOxygen) {
        this.dissolvedOxygen = dissolvedOxygen;
    }

    public String getTransparency() {
        return transparency;
    }

    public void setTransparency(String transparency) {
        this.transparency = transparency;
    }

    public String getSalinity() {
        return salinity;
    }

    public void setSalinity(String salinity) {
        this.salinity = salinity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public String getPolyculture() {
        return polyculture;
    }

    public void setPolyculture(String polyculture) {
        this.polyculture = polyculture;
    }

    public String getStorageAmount() {
        return storageAmount;
    }

    public void setStorageAmount(String storageAmount) {
        this.storageAmount = storageAmount;
    }

    public String getMorbiditySpecification() {
        return morbiditySpecification;
    }

    public void setMorbiditySpecification(String morbiditySpecification) {
        this.morbiditySpecification = morbiditySpecification;
    }

    public String getWaterColor() {
        return waterColor;
    }

    public void setWaterColor(String waterColor) {
        this.waterColor = waterColor;
    }

    /**
     * imgs is one String with no splitting or joining here, so any multi-image format is decided
     * by the code that fills it.
     */
    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getBreedsName() {
        return breedsName;
    }

    public void setBreedsName(String breedsName) {
        this.breedsName = breedsName;
    }

    public String getFarmingMethodsName() {
        return farmingMethodsName;
    }

    public void setFarmingMethodsName(String farmingMethodsName) {
        this.farmingMethodsName = farmingMethodsName;
    }

    public String getHandOpinions() {
        return handOpinions;
    }

    public void setHandOpinions(String handOpinions) {
        this.handOpinions = handOpinions;
    }

    public String getTitleOne() {
        return titleOne;
    }

    public void setTitleOne(String titleOne) {
        this.titleOne = titleOne;
    }

    public String getTitleTwo() {
        return titleTwo;
    }

    public void setTitleTwo(String titleTwo) {
        this.titleTwo = titleTwo;
    }

    public String getDetectionResultText() {
        return detectionResultText;
    }

    public void setDetectionResultText(String detectionResultText) {
        this.detectionResultText = detectionResultText;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * detectionResult and detectionResultText are independent fields; setting one never updates
     * the other.
     */
    public String getDetectionResult() {
        return detectionResult;
    }

    public void setDetectionResult(String detectionResult) {
        this.detectionResult = detectionResult;
    }

    public String getOtherFactor() {
        return otherFactor;
    }

    public void setOtherFactor(String otherFactor) {
        this.otherFactor = otherFactor;
    }

    public String getPathProcess() {
        return pathProcess;
    }

    public void setPathProcess(String pathProcess) {
        this.pathProcess = pathProcess;
    }

    public String getTypicalSymptoms() {
        return typicalSymptoms;
    }

    public void setTypicalSymptoms(String typicalSymptoms) {
        this.typicalSymptoms = typicalSymptoms;
    }

    public String getMeasuresTaken() {
        return measuresTaken;
    }

    public void setMeasuresTaken(String measuresTaken) {
        this.measuresTaken = measuresTaken;
    }

    public String getDiagnoseResult() {
        return diagnoseResult;
    }

    public void setDiagnoseResult(String diagnoseResult) {
        this.diagnoseResult = diagnoseResult;
    }

    public SpeciaUser getSpeciaUser() {
        return speciaUser;
    }

    public void setSpeciaUser(SpeciaUser speciaUser) {
        this.speciaUser = speciaUser;
    }

    /**
     * Under JavaBean naming this pair exposes a property spelled "keyid", separate from uniqueId,
     * which has its own getter and setter.
     */
    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Under JavaBean naming this pair exposes a property called "farmingname", distinct from
     * farmingMethodsName; tools that map properties by name treat them as two separate values.
     */
    public String getFarmingname() {
        return farmingname;
    }

    public void setFarmingname(String farmingname) {
        this.farmingname = farmingname;
    }


}
