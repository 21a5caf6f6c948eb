/*
 * Wraps one lazily created Baidu LocationClient built on the application context from XUtil.
 * startLocation registers a listener and starts the client; unregisterListener removes the
 * listener and stops the client.
 */
package com.melrivex.joinmapmodule.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melrivex.joinmapmodule.bean.JoinCityBean;
import com.melrivex.joinxutil.util.XUtil;

/**
 * 百度定位服务：单例的定位客户端，监听者注册后开始定位
 */
public class LocationService {

    private static LocationService instance;

    private final LocationClient client;

    private LocationService() {
        client = new LocationClient(XUtil.getContext());
    }

    /**
     * synchronized, so concurrent first calls create only one client.
     */
    public static synchronized LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    public static void startLocation(BDAbstractLocationListener listener) {
        LocationClient client = getInstance().client;
        client.registerLocationListener(listener);
        client.start();
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
        // The client stops even if other listeners are still registered.
        client.stop();
    }

    /**
     * The city's provinceCode is filled from the location's adCode.
     */
    public static JoinCityBean convert(BDLocation location) {
        return new JoinCityBean(location.getCity(), location.getProvince(), location.getAdCode(), location.getAddrStr());
    }
}
