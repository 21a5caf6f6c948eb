/*
 * One row of sensor history: a date string plus eleven boxed Float readings. The constructor sets
 * them all at once, and setters can change any of them later. Because the readings are Float
 * objects, any of them can be null, and unboxing a null one to a float throws
 * NullPointerException.
 */
package com.melrivex.zgsc.bean;

public class DtuDataHistoryListItem {

    private String date;
    /**
     * DtuDataHistory fills tp, ry and ph from its TP1, RY1 and PH1 maps, and tp2, ry2 and ph2 from
     * TP2, RY2 and PH2.
     */
    private Float tp;
    private Float tp2;
    private Float ry;
    private Float ry2;
    private Float ph;
    private Float ph2;
    /**
     * These five come from getters that return an empty map when the source is unset, so an absent
     * reading arrives here as null.
     */
    private Float COD;
    private Float SP;
    private Float TN;
    private Float Salinity;
    private Float illumination;

    /**
     * Order matters: the constructor takes date, tp, tp2, ry, ry2, ph, ph2, then COD, SP, TN,
     * salinity and illumination. Because these share one type, the compiler cannot catch arguments
     * given in the wrong order.
     */
    public DtuDataHistoryListItem(String date, Float tp, Float tp2, Float ry, Float ry2, Float ph, Float ph2,
                                  Float COD, Float SP, Float TN, Float salinity, Float illumination) {
        this.date = date;
        this.tp = tp;
        this.tp2 = tp2;
        this.ry = ry;
        this.ry2 = ry2;
        this.ph = ph;
        this.ph2 = ph2;

        this.COD = COD;
        this.SP = SP;
        this.TN = TN;
        this.Salinity = salinity;
        this.illumination = illumination;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Float getTp() {
        return tp;
    }

    public void setTp(Float tp) {
        this.tp = tp;
    }

    public Float getRy() {
        return ry;
    }

    public void setRy(Float ry) {
        this.ry = ry;
    }

    public Float getPh() {
        return ph;
    }

    public void setPh(Float ph) {
        this.ph = ph;
    }

    public Float getTp2() {
        return tp2;
    }

    public void setTp2(Float tp2) {
        this.tp2 = tp2;
    }

    public Float getRy2() {
        return ry2;
    }

    public void setRy2(Float ry2) {
        this.ry2 = ry2;
    }

    public Float getPh2() {
        return ph2;
    }

    public void setPh2(Float ph2) {
        this.ph2 = ph2;
    }

    public Float getCOD() {
        return COD;
    }

    public void setCOD(Float COD) {
        this.COD = COD;
    }

    public Float getSP() {
        return SP;
    }

    public void setSP(Float SP) {
        this.SP = SP;
    }

    public Float getTN() {
        return TN;
    }

    public void setTN(Float TN) {
        this.TN = TN;
    }

    public Float getSalinity() {
        return Salinity;
    }

    public void setSalinity(Float salinity) {
        Salinity = salinity;
    }

    public Float getIllumination() {
        return illumination;
    }

    public void setIllumination(Float illumination) {
        this.illumination = illumination;
    }
}
