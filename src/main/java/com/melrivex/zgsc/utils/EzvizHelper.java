package com.melrivex.zgsc.utils;

import android.app.Application;

import com.melrivex.joinxutil.util.XUtil;
import com.videogo.openapi.EZOpenSDK;

/**
 * Starts the Ezviz camera SDK for the app (after XUtil.init); the pages hand it the server's
 * access token before they play a camera.
 */
public class EzvizHelper {

    public static void init() {
        EZOpenSDK.initLib((Application) XUtil.getContext());
    }
}
