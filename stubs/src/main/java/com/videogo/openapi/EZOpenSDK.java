package com.videogo.openapi;

import android.app.Application;

/**
 * Stand-in for the Ezviz open SDK entry point (camera service not served here): it keeps the
 * application and the access token and hands out players for a device serial and camera number.
 * No camera is attached, so every player it creates reports that the device cannot be reached.
 */
public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private Application application;
    private String accessToken;

    public static void initLib(Application application) {
        INSTANCE.application = application;
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }
}
