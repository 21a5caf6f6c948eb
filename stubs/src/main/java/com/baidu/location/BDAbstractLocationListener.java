package com.baidu.location;

/**
 * Stand-in for the Baidu location listener base (location SDK not served here).
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
