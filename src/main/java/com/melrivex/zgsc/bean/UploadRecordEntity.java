/*
 * Holds upload data as a mutable bean whose getters and setters only read and assign fields, so
 * nothing is validated or derived. Compared with UploadRecord, it stores ph, dissolved oxygen,
 * transparency, salinity, storage amount, water temperature and delAmount as double, and keeps
 * speciaId as a String. It adds provinceName and provinceCode but has no status, keyid,
 * consultation ids or user objects. With only the default constructor, numeric fields start at 0
 * or 0.0 and String fields at null.
 */
package com.melrivex.zgsc.bean;

public class UploadRecordEntity {
    /**
     * morbidityTime is a String, so no date format is enforced anywhere in this class.
     */
    private String morbidityTime;/**发病时间**/
    private int breedsId;                   //品种id
    private int farmingMethodsId;           //养殖方式id
    /**
     * speciaId is the one id kept as a String, so when unset it reads null, whereas breedsId and
     * farmingMethodsId are ints that read 0.
     */
    private String speciaId;
    private long userId;                //养殖户的id
    /**
     * farmingArea and waterHeight stay Strings even though the neighbouring readings are double,
     * so they accept any text, including blanks or units.
     */
    private String farmingArea;          //养殖面积
    private String waterHeight;         //水深
    /**
     * The double readings default to 0.0, so a getter returning 0.0 cannot show whether the value
     * was measured as zero or never set. Converting from text with Double.parseDouble throws
     * NumberFormatException on an empty string.
     */
    private double ph;                  //ph
    private double dissolvedOxygen;     // 溶解氧度
    private double transparency;        // 透明度
    private double salinity;             // 盐度
    private String unit;                // 养殖单位
    private String unitAddress;         // 养殖单位地址
    private String polyculture;         // 混养种类
    /**
     * storageAmount is a double here but a String in UploadRecord, so moving it between them needs
     * parsing or formatting; for example, 1500 stored here reads back as 1500.0, and
     * String.valueOf gives "1500.0".
     */
    private double storageAmount;        //   放养密度
    private String morbiditySpecification;//         养殖规格
    private String waterColor;          //         水色
    private String imgs;                //         图片
    private String checkResult;        //         实验检查报告
    private String breedsName;         //         品种name
    private String farmingMethodsName; //         养殖方式name
    private String handOpinions;        //             手工诊断意见
    /**
     * titleOne and titleTwo are independent Strings; nothing here links them to each other or to
     * the detection text.
     */
    private String titleOne;            //保存标题1
    private String titleTwo;            //保存标题2
    private String detectionResultText;//保存所有检测结果的描述文字
    private String uniqueId;             //本地唯一标识
    private String detectionResult;     //检测结果的拼接字段
    private String otherFactor;         //其他因子检测
    private String pathProcess;         //病理过程
    private String typicalSymptoms;     //典型症状
    private String measuresTaken;       //采取的措施
    private String diagnoseResult;      //诊断结果
    /**
     * provinceName and provinceCode are set separately and never checked against each other, so
     * changing one leaves the other as it was.
     */
    private String provinceName;        //省份名字
    private String provinceCode;        //省份id
    /**
     * delAmount and waterTemp are double; a whole-number count passed in stays exact up to 2^53,
     * and an unset value reads 0.0.
     */
    private double delAmount;           //死亡数量
    private double waterTemp;           //水温

    public String getMorbidityTime() {
        return morbidityTime;
    }

    public void setMorbidityTime(String morbidityTime) {
        this.morbidityTime = morbidityTime;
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

    public String getSpeciaId() {
        return speciaId;
    }

    public void setSpeciaId(String speciaId) {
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

    /**
     * Returns the primitive value, never null, so an absent reading surfaces as 0.0.
     */
    public double getPh() {
        return ph;
    }

    public void setPh(double ph) {
        this.ph = ph;
    }

    public double getDissolvedOxygen() {
        return dissolvedOxygen;
    }

    public void setDissolvedOxygen(double dissolvedOxygen) {
        this.dissolvedOxygen = dissolvedOxygen;
    }

    public double getTransparency() {
        return transparency;
    }

    public void setTransparency(double transparency) {
        this.transparency = transparency;
    }

    public double getSalinity() {
        return salinity;
    }

    public void setSalinity(double salinity) {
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

    public double getStorageAmount() {
        return storageAmount;
    }

    public void setStorageAmount(double storageAmount) {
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

    public double getWaterTemp() {
        return waterTemp;
    }

    public void setWaterTemp(double waterTemp) {
        this.waterTemp = waterTemp;
    }

    public double getDelAmount() {
        return delAmount;
    }

    /**
     * No check is made, so negative values, NaN and infinities are stored exactly as passed.
     */
    public void setDelAmount(double delAmount) {
        this.delAmount = delAmount;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Stores the given String as is, including null or an empty string, with no lookup against
     * provinceName.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
