package com.baidu.location;

/**
 * Stand-in for a Baidu location result (location SDK not served here). Results here never carry
 * a fix, so every place field is empty (null).
 */
public class BDLocation {

    public String getCity() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }
}
