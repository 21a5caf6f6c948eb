/*
 * Sends the device's Huawei push token to the Hyphenate chat server when Huawei push is used
 * instead of FCM. initHmsPush returns early if the chat client reports FCM available, if the HMS
 * client class cannot be loaded, or if the EMUI version system property is empty. Otherwise it
 * reads the app id from the AppGallery Connect config and fetches the token on a new thread. The
 * helper is a lazily created singleton.
 */
package com.melrivex.zgsc.pushhelper;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.xuexiang.xui.logs.UILog;

public class HMSPushHelper {
    private static HMSPushHelper instance;
    private HMSPushHelper(){
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static HMSPushHelper getInstance() {
        if (instance == null) {
            instance = new HMSPushHelper();
        }

        return instance;
    }

    public void initHmsPush(final Activity activity){
        // 这里增加对环信sdk使用华为推送的判断，如果环信sdk可以使用google的fcm，则APP将使用google的fcm
        if (EMClient.getInstance().isFCMAvailable()) {
            return;
        }
        // 使用华为推送时，请先确保mobile为华为手机
        // 1、通过反射来检查是否有HMS push sdk
        try {
            // Class.forName throws ClassNotFoundException when the HMS SDK is not on the
            // classpath; the catch below handles that case by logging and returning.
            Class<?> clientCls = Class.forName("com.huawei.hms.api.HuaweiApiClient");
            if(clientCls == null) {
                UILog.dTag("HWHMSPush","no huawei hms push sdk or mobile is not a huawei phone");
                return;
            }
            Class<?> environmentCls = Class.forName("android.os.SystemProperties");
            // SystemProperties is a hidden platform class, so its get method is reached through
            // reflection; the property holds the EMUI version on Huawei ROMs.
            String romInfo = (String)environmentCls.getDeclaredMethod("get", String.class).invoke(environmentCls, "ro.build.version.emui");
            // 2、如果这个字段为空，则当前设备非华为设备
            if(TextUtils.isEmpty(romInfo)) {
                UILog.dTag("HWHMSPush","huawei hms push is unavailable!");
                return;
            }
            EMLog.d("HWHMSPush", "huawei hms push is available!");
        } catch (Exception e) {
            UILog.dTag("HWHMSPush","no huawei hms push sdk or mobile is not a huawei phone");
            return;
        }

        // 3、获取华为push的token，并且告知环信服务器
        new Thread() {
            // Runs off the calling thread, so initHmsPush returns before the token is known, and
            // the outcome appears only in the logs and the server call. Only ApiException is
            // caught here.
            public void run() {
                 try {
                     // 从 AppGallery Connect 配置中读取应用程序 ID
                     String appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id");
                     // 第二个参数为“HCM”
                     String pushTokenScope = "HCM";
                     UILog.dTag("HWHMSPush", "huawei hms push appId:" + appId);

                     String token = HmsInstanceId.getInstance(activity).getToken(appId, pushTokenScope);
                     UILog.dTag("HWHMSPush", "get huawei hms push token:" + token);
                     if(!TextUtils.isEmpty(token)) {
                         UILog.dTag("HWHMSPush", "register huawei hms push token success token:" + token);
                         //token通知给环信
                         EMClient.getInstance().sendHMSPushTokenToServer(token);
                     } else{
                         UILog.dTag("HWHMSPush","register huawei hms push token fail!" );
                     }
                 } catch (ApiException e) {
                     UILog.dTag("HWHMSPush","get huawei hms push token failed, " + e);
                 }
            }
        }
        .start();
    }
}
