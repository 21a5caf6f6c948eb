/*
 * A serializable location made of a city name, a province and its code, an area code and a
 * detailed address, all set once through the constructor.
 */
package com.melrivex.zgsc.fragment.citypick.bean;

import java.io.Serializable;

/**
 * 保存在pref_location中的位置：城市名、省份、省份编码、地区编码、详细地址
 */
public class LocationBean implements Serializable {

    private String name;
    private String province;
    private String provinceCode;
    private String code;
    private String address;

    /**
     * Arguments go by position as name, province, provinceCode, code, address; swapping the two
     * code strings still compiles.
     */
    public LocationBean(String name, String province, String provinceCode, String code, String address) {
        this.name = name;
        this.province = province;
        this.provinceCode = provinceCode;
        this.code = code;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }
}
