/*
 * Holds a time series of sensor readings: a list of date strings plus one map per reading, each
 * map keyed by those same date strings. getHistoryItemList pairs them into one
 * DtuDataHistoryListItem per date, in the order of the Date list, by looking each date up in every
 * map. If a map has no entry for a date, that item gets null in that slot.
 */
package com.melrivex.zgsc.bean;

import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xrouter.utils.MapUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DtuDataHistory {

    /**
     * Drives getHistoryItemList: its order and length decide the rows. A date listed twice gives
     * two identical rows, because both look up the same key.
     */
    private List<String> Date;
    /**
     * Keyed by the same strings as Date. The LinkedHashMap keeps insertion order, but rows follow
     * the order of Date, not of the map.
     */
    private LinkedHashMap<String, Float> RY1;
    private LinkedHashMap<String, Float> RY2;
    private LinkedHashMap<String, Float> PH1;
    private LinkedHashMap<String, Float> PH2;
    private LinkedHashMap<String, Float> TP1;
    private LinkedHashMap<String, Float> TP2;

    private LinkedHashMap<String, Float> COD;
    private LinkedHashMap<String, Float> SP;
    private LinkedHashMap<String, Float> TN;
    private LinkedHashMap<String, Float> Salinity;
    private LinkedHashMap<String, Float> Illumination;

    public List<String> getDate() {
        return Date;
    }

    public void setDate(List<String> date) {
        Date = date;
    }

    public LinkedHashMap<String, Float> getRY1() {
        return RY1;
    }

    public void setRY1(LinkedHashMap<String, Float> RY1) {
        this.RY1 = RY1;
    }

    public LinkedHashMap<String, Float> getRY2() {
        return RY2;
    }

    public void setRY2(LinkedHashMap<String, Float> RY2) {
        this.RY2 = RY2;
    }

    public LinkedHashMap<String, Float> getPH1() {
        return PH1;
    }

    public void setPH1(LinkedHashMap<String, Float> PH1) {
        this.PH1 = PH1;
    }

    public LinkedHashMap<String, Float> getPH2() {
        return PH2;
    }

    public void setPH2(LinkedHashMap<String, Float> PH2) {
        this.PH2 = PH2;
    }

    public LinkedHashMap<String, Float> getTP1() {
        return TP1;
    }

    public void setTP1(LinkedHashMap<String, Float> TP1) {
        this.TP1 = TP1;
    }

    public LinkedHashMap<String, Float> getTP2() {
        return TP2;
    }

    public void setTP2(LinkedHashMap<String, Float> TP2) {
        this.TP2 = TP2;
    }

    public LinkedHashMap<String, Float> getCOD() {
        // The five extra readings return a fresh empty map when MapUtils.isEmpty says the field is
        // unset, so callers can call get on them without a null check.
        return MapUtils.isEmpty(COD) ? new LinkedHashMap<>() : COD;
    }

    /**
     * Storing an empty map here reads back the same as storing null, since the getter swaps either
     * one for a fresh map. Values written into that fresh map are not kept on this object.
     */
    public void setCOD(LinkedHashMap<String, Float> COD) {
        this.COD = COD;
    }

    public LinkedHashMap<String, Float> getSP() {
        return MapUtils.isEmpty(SP) ? new LinkedHashMap<>() : SP;
    }

    public void setSP(LinkedHashMap<String, Float> SP) {
        this.SP = SP;
    }

    public LinkedHashMap<String, Float> getTN() {
        return MapUtils.isEmpty(TN) ? new LinkedHashMap<>() : TN;
    }

    public void setTN(LinkedHashMap<String, Float> TN) {
        this.TN = TN;
    }

    public LinkedHashMap<String, Float> getSalinity() {
        return MapUtils.isEmpty(Salinity) ? new LinkedHashMap<>() : Salinity;
    }

    public void setSalinity(LinkedHashMap<String, Float> salinity) {
        Salinity = salinity;
    }

    public LinkedHashMap<String, Float> getIllumination() {
        return MapUtils.isEmpty(Illumination) ? new LinkedHashMap<>() : Illumination;
    }

    public void setIllumination(LinkedHashMap<String, Float> illumination) {
        Illumination = illumination;
    }

    /**
     * Returns a new list, which is empty when ListUtils reports Date as empty. Example: Date [d1,
     * d2] with PH1 {d1: 7.2} gives two items, the first with ph 7.2 and the second with ph null.
     */
    public List<DtuDataHistoryListItem> getHistoryItemList() {
        List<DtuDataHistoryListItem> list = new ArrayList<>();
        if (!ListUtils.isEmpty(Date)) {
            for (int i = 0; i < Date.size(); i++) {
                String s = Date.get(i);
                // Arguments are positional and, after the date, all Float: TP1, TP2, RY1, RY2,
                // PH1, PH2, then COD, SP, TN, salinity and illumination. A swap still compiles and
                // silently mislabels readings.
                list.add(new DtuDataHistoryListItem(s, TP1.get(s), TP2.get(s),
                        RY1.get(s), RY2.get(s), PH1.get(s), PH2.get(s), getCOD().get(s), getSP().get(s), getTN().get(s), getSalinity().get(s), getIllumination().get(s)));
            }
        }
        return list;
    }

}
