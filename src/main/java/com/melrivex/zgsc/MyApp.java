/*
 * Application class that sets up the app's libraries and SDKs at process start, split into two
 * stages. Basic UI, font, icon and camera setup always runs in onCreate. The heavier SDK stage
 * (update, web, image loading, display metrics, notification channel, HTTP client, chat, push)
 * runs in onCreate only once the first-open flag is cleared. On a first launch, SplashActivity
 * calls initSdks itself after the user accepts the privacy dialog. A static instance set in
 * onCreate lets other code reach the application context.
 */
package com.melrivex.zgsc;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.cameraview.CameraView;
import com.heytap.msp.push.HeytapPushManager;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mikepenz.iconics.Iconics;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.rxhttp.BaseApiRetrofit;
import com.melrivex.zgsc.utils.EzvizHelper;
import com.melrivex.zgsc.utils.SettingSPUtils;
import com.melrivex.zgsc.utils.sdkinit.AutoCameraStrategy;
import com.melrivex.zgsc.utils.sdkinit.TbsInit;
import com.melrivex.zgsc.utils.sdkinit.XBasicLibInit;
import com.melrivex.zgsc.utils.sdkinit.XUpdateInit;
import com.melrivex.zgsc.widget.iconfont.XUIIconFont;
import com.uuch.adlibrary.utils.DisplayUtil;
import com.xuexiang.xormlite.annotation.DataBase;
import com.xuexiang.xui.XUI;

import rxhttp.wrapper.param.RxHttp;

/**
 * The DataBase annotation marks this class for the xormlite database library.
 */
@DataBase
public class MyApp extends Application {

    private String className = this.getClass().getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes from secondary dex files
        // can be loaded during startup on older Android versions.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is assigned before any setup so that getInstance is usable by the
        // code it triggers. initSdks is skipped while the first-open flag is still set; on that
        // launch SplashActivity runs it after privacy consent.
        instance = this;
        //基础组件初始化
        initLibraries();
        //基础sdk初始化
        if (!SettingSPUtils.getInstance().isFirstOpen())
            initSdks();
    }
    //根据尺寸初始化
    private void initDisplayMetrics(){
        // Copies the screen metrics into DisplayUtil's static fields; the dip sizes are derived
        // with px2dip from the raw pixel width and height.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getApplicationContext(), dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getApplicationContext(), dm.heightPixels);
    }

    /**
     * Set once in onCreate; getInstance returns null if it is called before that.
     */
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    private void initLibraries() {
        XUI.init(this);//XUI基础库初始化
        XUtil.init(this);//工具类全局初始化
        // isDebugMode always returns false, so XUI debugging stays off.
        XUI.debug(isDebugMode());
        // 设置（字体替换）
        if (SettingSPUtils.getInstance().isUseCustomFont()) {
            // The custom font is applied only when the saved setting asks for it.
            XUI.initFontStyle("fonts/hwxk.ttf");//切换全局字体
        }
        PictureFileUtils.setAppName("zgsc"); //设置保存目录
        Iconics.init(this);// 初始化 注册
        Iconics.registerFont(new XUIIconFont());// 初始化 注册
        // The strategy receives a pixel count of 1920 * 1080 = 2,073,600.
        CameraView.setICameraStrategy(new AutoCameraStrategy(1920 * 1080));//1920 * 1080     自动切换分辨率
    }

    //创建推送渠道
    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26) on; older versions skip this
        // block entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != nm) {
                String groupId = "MyGroupId";
                String groupName = "自定义通知组";
                NotificationChannelGroup group = new NotificationChannelGroup(groupId, groupName);
                nm.createNotificationChannelGroup(group);

                String channelId = "oppozgsc";
                String channelName = "中国水产";
                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
                mChannel.setGroup(groupId);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                // The channel is placed in the group created above, with high importance, lights
                // and vibration enabled.
                nm.createNotificationChannel(mChannel);
            }
        }
    }
    /**
     * Public because two callers use it: onCreate on non-first launches, and SplashActivity's
     * privacy-dialog callback on the first launch.
     */
    public void initSdks() {
        XBasicLibInit.init(this);//基础库的初始化
        XUpdateInit.init(this);//版本更新
        TbsInit.init(this);//腾讯TBS 设置
        Fresco.initialize(this);//初始化图片显示框架
        initDisplayMetrics();//根据尺寸初始化
        createNotificationChannel();
        EzvizHelper.init();

        // The global RxHttp client is built from BaseApiRetrofit's OkHttp client, so requests made
        // through RxHttp share its configuration.
        RxHttp.init(new BaseApiRetrofit().getClient());

        //环信
        EaseIMHelper.getInstance().init(instance);
        JPushInterface.setDebugMode(true);//debug配置
        JPushInterface.init(this);  //主要初始化

        // 仅在主进程初始化推送
        if (EaseUI.getInstance().isMainProcess(this)) {
            HeytapPushManager.init(this, true);
            // Push client errors are only logged under the PushClient tag; no retry happens here.
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType pushType, long errorCode) {
                    EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
                }
            });
        }



    }

    /**
     * 调试模式
     *
     * @return 是否调试模式
     */
    public static boolean isDebugMode() {
        // Hard-coded result; it is the value passed to XUI.debug during library setup.
        return false;
    }


}
