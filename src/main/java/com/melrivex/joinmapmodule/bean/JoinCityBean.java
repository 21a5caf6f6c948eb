/*
 * Holds one city's name, province, province code and address. The fields are set only by the
 * constructor and are read through getters. toString prints all four fields.
 */
package com.melrivex.joinmapmodule.bean;

/**
 * 城市选择器中的城市（名称、省份、省份编码、地址）
 */
public class JoinCityBean {

    private String name;
    private String province;
    private String provinceCode;
    /**
     * The picker fills this with province plus name, while a located city carries the location's
     * address string.
     */
    private String addr;

    public JoinCityBean(String name, String province, String provinceCode, String addr) {
        this.name = name;
        this.province = province;
        this.provinceCode = provinceCode;
        this.addr = addr;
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

    public String getAddr() {
        return addr;
    }

    @Override
    public String toString() {
        return "JoinCityBean{name='" + name + "', province='" + province + "', provinceCode='"
                + provinceCode + "', addr='" + addr + "'}";
    }
}
