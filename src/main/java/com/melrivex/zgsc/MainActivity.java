/*
 * Hosts the four-tab home screen and wires it to push, instant messaging, ads and device
 * registration. onCreate registers with EventBus, builds the tabs, handles a notification launch,
 * asks once for permissions, loads ads and invite status, uploads a device id and attaches IM
 * listeners. onInterruptSelect sends users without a token to login for tabs 1 and 2, and
 * onTabSelect swaps pages. IM, broadcast and EventBus callbacks converge on refreshMsgSendHome,
 * which sets the badge on tab 2. Listeners added in onCreate are removed in onDestroy, and those
 * added in onResume are removed in onPause.
 */
package com.melrivex.zgsc;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.bean.InviteEntity;
import com.melrivex.zgsc.bean.msg.MainRefresh;
import com.melrivex.zgsc.bean.msg.MsgSendHomeBean;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.eventBus.EventBusMsg;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.fragment.TipsFragment;
import com.melrivex.zgsc.fragment.button.HomeFragment;
import com.melrivex.zgsc.fragment.chat.ChatFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.ch.EDiagnosisRoomFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.ch.RecordHistoryFragment;
import com.melrivex.zgsc.fragment.userinfo.UserInfoFragment;
import com.melrivex.zgsc.model.APTSModel;
import com.melrivex.zgsc.pushhelper.HMSPushHelper;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.SettingSPUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.DepthPageTransformer;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.yanzhenjie.permission.AndPermission;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements OnTabSelectListener {

    /**
     * The three annotated arrays give the tab bar its titles, selected icons and normal icons by
     * position. They must stay the same length and in the same order as the indexes 0 to 3 handled
     * in onTabSelect and onInterruptSelect.
     */
    @Titles
    public static final int[] tabTitles = new int[]{R.string.tab1, R.string.tab2,
            R.string.tab3, R.string.tab5};
    @SeleIcons
    public static final int[] tabSelectedIcons = new int[]{R.drawable.sy2_icon,
            R.drawable.dz2_ic, R.drawable.xx2_icon,
            R.drawable.wd2_icon};
    @NorIcons
    public static final int[] tabNormalIcons = new int[]{R.drawable.sy1_icon,
            R.drawable.dz1_ic, R.drawable.xx1_icon,
            R.drawable.wd1_icon};
    @BindView(R.id.mTabbar)
    JPTabBar mTabbar;

    /**
     * Assigned in onCreate before requestPermissionDialog runs and before the invite-status
     * response can arrive, because both read it.
     */
    SettingSPUtils settings;

    boolean isFirstStart = true;

    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver contactReceiver;
    private final MyContactListener contactListener = new MyContactListener();
    private final MyMultiDeviceListener multiDeviceListener = new MyMultiDeviceListener();

    /**
     * Reports the IM SDK's migration result in a long toast and refreshes the badge only when it
     * succeeded.
     */
    EMClientListener clientListener = new EMClientListener() {
        @Override
        public void onMigrate2x(boolean success) {
            Toast.makeText(MainActivity.this, "onUpgradeFrom 2.x to 3.x " + (success ? "success" : "fail"), Toast.LENGTH_LONG).show();
            if (success) {
                refreshOnMainThread();
            }
        }
    };
    /**
     * Set by event 1106 and cleared by event 1107. While it is true, onResume skips the badge and
     * contact refresh.
     */
    public boolean isLoggedOut = false;

    private boolean isStarted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so that events posted during the setup steps below can already
        // reach onEvent and onUserInfoUpdate.
        EventBus.getDefault().register(this);
        settings = SettingSPUtils.getInstance();
        initTabs();
        initTabListener();
        initUtils();
        requestPermissionDialog();
        loadAds();
        initData();
        initIm();
    }

    private void initUtils() {
        Utils.init(this, false);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void initData() {
        uploadDeviceId();
        requestInviteStatus();
    }

    private void requestInviteStatus() {
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity, so the handler does not run after the activity is destroyed.
        HttpWrapper.getInviteStatus()
                .as(RxLife.asOnMain(this))
                .subscribe(this::handleInviteStatus);


    }

    /**
     * The invite activity is stored as open only when the server reports status "0". A null
     * entity, or any other status, stores false.
     */
    private void handleInviteStatus(InviteEntity inviteEntity) throws Exception {
        UILog.d("getInviteStatus inviteEntity:" + inviteEntity);
        if (inviteEntity != null && inviteEntity.getActivityStatus().equals("0")) {
            settings.setInviteActivityOpen(true);
        } else {
            settings.setInviteActivityOpen(false);
        }
    }

    private void initIm() {
        // The receiver is registered here and unregistered in onDestroy, so
        // unregisterContactReceiver depends on this call having run.
        registerContactReceiver();

        EMClient.getInstance().contactManager().setContactListener(contactListener);

        EMClient.getInstance().addClientListener(clientListener);

        EMClient.getInstance().addMultiDeviceListener(multiDeviceListener);

        // Loading runs on a separate thread rather than the UI thread. It is skipped entirely when
        // the IM helper reports that no user is logged in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (EaseIMHelper.getInstance().isLoggedIn()) {
                    long start = System.currentTimeMillis();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    EMClient.getInstance().groupManager().loadAllGroups();

                    HMSPushHelper.getInstance().initHmsPush(MainActivity.this);

                    long costTime = System.currentTimeMillis() - start;
                    //wait for at least 2s
                    int waitTime = 2000;
                    // Pads the thread's work to at least 2000 ms. If loading took 500 ms, the
                    // thread sleeps 1500 ms; if it took 2500 ms, the difference is negative and
                    // there is no sleep.
                    if (waitTime - costTime > 0) {
                        try {
                            Thread.sleep(waitTime - costTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Both the image click and the close click store the current time as the last ad show time.
     * handleAdList compares against that time to decide when the dialog may appear again.
     */
    private void showAd(List<AdInfo> models) {
        final AdManager adManager = new AdManager(this, models);
        adManager.setPageTransformer(new DepthPageTransformer()).setPadding(50).setWidthPerHeight(0.6f).setAnimBackViewTransparent(true).setBounciness(15.0).setSpeed(5.0).setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advertInfo) {
                adManager.dismissAdDialog();
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                SettingSPUtils.getInstance().setAdShowTime(timeInMillis);
            }
        }).setOnCloseClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                SettingSPUtils.getInstance().setAdShowTime(timeInMillis);
            }
        }).showAdDialog(-11);
    }

    /**
     * Below API 23 no id is read, so nothing is uploaded. An empty id, such as the "" returned
     * without phone-state permission, is also skipped. The server response is discarded through
     * ignore.
     */
    private void uploadDeviceId() {
        String deviceId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceId = getDeviceId(this);
        }
        if (!StringUtils.isEmpty(deviceId)) {
            HttpWrapper.sendDeviceID(deviceId).as(RxLife.as(this)).subscribe(MainActivity::ignore);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public String getDeviceId(Context mContext) {
        // The Android-ID path is used only when both the target SDK and the running OS are above
        // API 28. Every other case uses the telephony id, which needs READ_PHONE_STATE.
        if (mContext.getApplicationInfo().targetSdkVersion > 28 && Build.VERSION.SDK_INT > 28) {
            return getAndroidId(mContext);
        } else {
            return getTelephonyId(mContext);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private String getTelephonyId(Context mContext) {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission this returns "", which uploadDeviceId treats as no id, so nothing
        // is sent.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return telephonyManager.getDeviceId();
    }

    /**
     * Falls back in three stages. It first hashes the secure ANDROID_ID into a name-based UUID,
     * then tries the build-derived id, then a random UUID. The result is therefore never blank,
     * but the random fallback differs on every call.
     */
    private String getAndroidId(Context mContext) {
        String ANDROID_ID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A blank value or this one fixed value is discarded, which pushes the method to the
        // fallbacks below.
        if (StringUtils.isSpace(ANDROID_ID) || "9774d56d682e549c".equals(ANDROID_ID)) {
            ANDROID_ID = null;
        } else {
            try {
                // Produces a name-based UUID from the UTF-8 bytes, so the same ANDROID_ID always
                // yields the same string.
                ANDROID_ID = UUID.nameUUIDFromBytes(ANDROID_ID.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                ANDROID_ID = null;
            }
        }
        if (StringUtils.isSpace(ANDROID_ID)) {
            ANDROID_ID = getBuildDeviceId();
        }
        if (StringUtils.isSpace(ANDROID_ID)) {
            ANDROID_ID = UUID.randomUUID().toString();
        }
        return ANDROID_ID;
    }

    private String getBuildDeviceId() {
        // Builds a digit string after "35" from the last digit of each Build field's length; for
        // example, a MODEL of length 13 adds "3". Its hashCode becomes the high half of the UUID.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) +
                (Build.CPU_ABI != null ? Build.CPU_ABI.length() % 10 : 0) +
                (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) +
                (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //13 位
        String serial;
        // Up to API 28 the real serial is tried, and on API 26 to 28 it also needs
        // READ_PHONE_STATE; without it the method returns "", so getAndroidId moves on to a random
        // UUID. Any exception falls back to the literal "serial". Above API 28 the literal
        // "unknown" is used, so devices whose field lengths produce the same digits get the same
        // id.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            serial = "serial";
            try {
                String buildSerial;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return "";
                    }
                    buildSerial = Build.getSerial();
                } else {
                    buildSerial = Build.SERIAL;
                }
                return new UUID(m_szDevIDShort.hashCode(), buildSerial.hashCode()).toString();
            } catch (Exception exception) {
                // 读取失败时使用默认的serial
            }
        } else {
            serial = "unknown";
        }
        //使用硬件信息拼凑出来的15位号码
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    private void requestPermissionDialog() {
        // The dialog appears only once, because the requested flag is saved before the dialog is
        // shown. Declining or dismissing it never brings the dialog back.
        if (!settings.isPermissionRequested()) {
            settings.setPermissionRequested(true);
            DialogLoader.getInstance().showConfirmDialog(this,
                    "权限申请",
                    getString(R.string.tip_request_permission),
                    getString(R.string.lab_yes),
                    (dialog, which) -> {
                        // On confirm, location and storage permissions are requested at runtime. A
                        // grant posts EventBus code 1108, and a denial goes to the no-op
                        // ignoreList.
                        dialog.dismiss();
                        // 请求权限
                        AndPermission.with(this).runtime().permission(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).onGranted(MainActivity::onPermissionGranted).onDenied(MainActivity::ignoreList).start();
                    },
                    getString(R.string.lab_no),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
        }
    }

    /**
     * Static so it can be passed as a method reference. The list of granted permissions is not
     * examined.
     */
    private static void onPermissionGranted(List permissions) {
        EventBus.getDefault().post(new EventBusMsg<>(1108));
    }

    private void loadAds() {
        // The two APTSModel syncs start before the ad request and do not wait for it. Ad request
        // failures are shown as an error toast through showError.
        APTSModel.syncBreeds();
        APTSModel.syncBreedingModes();
        HttpWrapper.getAdList().as(RxLife.asOnMain(this))
                .subscribe(this::handleAdList, (OnError) MainActivity::showError);
    }

    private void handleAdList(List modelList) throws Exception {
        // The dialog is shown only when more than the first item's advertiseTime, in days, has
        // passed since the stored show time. With advertiseTime 1 the threshold is 86,400,000 ms;
        // with 0, any elapsed time shows it. An empty or null list shows nothing.
        if (!ListUtils.isEmpty(modelList)) {
            long paramsToday = SettingSPUtils.getInstance().getAdShowTime();
            long todayMis = Calendar.getInstance().getTimeInMillis() - paramsToday;
            // The L suffixes make the whole product long, so large day counts do not overflow int
            // arithmetic.
            long param24hMis = ((AdInfo) modelList.get(0)).getAdvertiseTime() * 24L * 60L * 60L * 1000L;
            if (todayMis > param24hMis) {
                showAd(modelList);
            }
        }
    }

    private static void showError(ErrorInfo errInfo) {
        XToastUtils.error(errInfo.getMsg());
    }

    private void initTabs() {
        mTabbar.setGradientEnable(true);
        mTabbar.setPageAnimateEnable(true);
        mTabbar.setTabTypeFace(XUI.getDefaultTypeface());
        // Tab 1 gets the expert title and icons only when a token exists and the account is an
        // expert. Otherwise only the title is set, and the annotated default icons stay.
        if (TokenUtils.hasToken() && AccountUtils.isExpert()) {
            mTabbar.setTitle(1, getString(R.string.tab_expert_case));
            mTabbar.setNormalIcon(1, R.drawable.icon_nav_case_expert_normal);
            mTabbar.setSelectedIcon(1, R.drawable.icon_nav_case_expert_sel);
        } else {
            mTabbar.setTitle(1, getString(R.string.tab2));
        }
        if (mTabbar.getMiddleView() != null) {
            mTabbar.getMiddleView().setOnClickListener(MainActivity::onMiddleClick);
        }

        // Opens the home page directly, because setting up the tabs does not trigger onTabSelect
        // for index 0.
        changePage(HomeFragment.class);

        handlePushIntent();
    }

    private static void onMiddleClick(View v) {
        XToastUtils.toast("中间点击");
    }

    /**
     * Reads the JSON under the "data" extra of the launch intent, logs its fields, opens
     * extras.linkUrl when present and reports the open to JPush with msg_id and rom_type. Any
     * exception, such as a missing field or non-JSON data, is caught and only printed, so launches
     * without this payload carry on normally.
     */
    private void handlePushIntent() {
        Intent startIntent = getIntent();
        Bundle data = startIntent.getExtras();
        if (data != null) {
            String extras = data.getString("data");

            try {
                JSONObject obj = JSONObject.parseObject(extras);
                //通知ID
                String msgId = obj.getString("msg_id");
                //通知属性
                byte rom_type = (byte) obj.getInteger("rom_type").intValue();

                String title = obj.getString("n_title");

                String content = obj.getString("n_content");

                //获取extra字段
                extras = obj.getString("n_extras");

                String sb = "msgId:" + msgId +
                        "\ntitle:" + title +
                        "\ncontent:" + content +
                        "\nextras:" + extras +
                        "\nplatform:" + getPlatformName(rom_type);

                UILog.d("sb:" + sb);

                JSONObject parseObject = JSONObject.parseObject(extras);
                if (parseObject != null && parseObject.containsKey("linkUrl")) {
                    String linkUrl = parseObject.getString("linkUrl");
                    Utils.openLink(this, linkUrl);
                }

                //上报点击事件
                JPushInterface.reportNotificationOpened(MainActivity.this, msgId, rom_type);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void initTabListener() {
        mTabbar.setTabListener(this);
    }

    /**
     * Only runs for selections that onInterruptSelect allowed. Tab 1 depends on the account role:
     * experts get EDiagnosisRoomFragment through changePage, while others get
     * RecordHistoryFragment through openPage with HomeCome set to true.
     */
    @Override
    public void onTabSelect(int index) {
        switch (index) {
            case 0:
                changePage(HomeFragment.class);
                break;
            case 1:
                if (AccountUtils.isExpert()) {
                    changePage(EDiagnosisRoomFragment.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("HomeCome", true);
                    openPage(RecordHistoryFragment.class, bundle);
                }
                break;
            case 2:
                changePage(TipsFragment.class);
                break;
            case 3:
                changePage(UserInfoFragment.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterruptSelect(int index) {
        switch (index) {
            case 0:
                return false;
            case 1:
                if (TokenUtils.hasToken()) {
                    return false;
                } else {
                    openPage(LoginFragment.class);
                    return true;
                }
            case 2:
                if (TokenUtils.hasToken()) {
                    return false;
                } else {
                    openPage(LoginFragment.class);
                    return true;
                }
            case 3:
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * Listens on the app-local broadcast bus for the contact, group and error actions. Each
     * broadcast refreshes the badge and contacts, and posts EventBus code 1101 if tab 2 is the one
     * selected.
     */
    private void registerContactReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        intentFilter.addAction("action_contact_err");

        contactReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UILog.d("MainActivity broadcastReceiver");
                refreshMsgSendHome();
                refreshContacts();
                if (mTabbar.getSelectPosition() == 2) {
                    EventBus.getDefault().post(new EventBusMsg<>(1101));
                }
            }
        };
        localBroadcastManager.registerReceiver(contactReceiver, intentFilter);
    }

    public void refreshContacts() {

    }

    /**
     * Shared badge refresh, called from onResume, login, broadcasts and IM callbacks. The result
     * handler runs on the main thread because it updates mTabbar.
     */
    public void refreshMsgSendHome() {
        HttpMsgWrapper.getMsgSendHome().as(RxLife.asOnMain(this))
                .subscribe(this::updateUnreadLabel, (OnError) MainActivity::onMsgError);
    }


    /**
     * The total starts from the IM unread count and adds each server entry's positive total. For
     * example, 3 IM unread plus totals 2, 0 and 5 gives 10, shown on tab 2 and sent to JPush as
     * the launcher badge. A total of zero hides the tab badge but still sends 0.
     */
    private void updateUnreadLabel(List modelList) throws Exception {
        UILog.d("MainActivity updateUnreadLabel:" + modelList);
        //把所有未读消息加在一起
        int unreadCount = getUnreadCount();
        if (!ListUtils.isEmpty(modelList)) {
            for (MsgSendHomeBean msgModel : (List<MsgSendHomeBean>) modelList) {
                if (msgModel.getTotal() > 0) {
                    unreadCount += msgModel.getTotal();
                }
            }
        }

        if (unreadCount > 0) {
            mTabbar.showBadge(2, String.valueOf(unreadCount));
        } else {
            mTabbar.hideBadge(2);
        }

        JPushInterface.setBadgeNumber(this, unreadCount);
    }

    private static void onMsgError(ErrorInfo error) {
        // The null check keeps a missing error object from throwing inside the error callback.
        if (error != null) {
            XToastUtils.error(error.getMsg());
        }
    }

    public int getUnreadCount() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    /**
     * Lets callbacks on any thread, such as the IM listeners, refresh the badge and read the
     * selected tab on the UI thread.
     */
    private void refreshOnMainThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshMsgSendHome();
                if (mTabbar.getSelectPosition() == 2) {
                    EventBus.getDefault().post(new EventBusMsg<>(1101));
                }
            }
        });
    }

    private void unregisterContactReceiver() {
        // Relies on registerContactReceiver having set both fields, which happens in onCreate
        // through initIm.
        localBroadcastManager.unregisterReceiver(contactReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainRefresh refresh) {
        // Code 1107 selects tab 0, clears the logged-out flag, refreshes the badge and
        // re-initialises push. Code 1106 sets the flag, hides the badge and restores the default
        // tab 1 title and icons. Other codes are ignored.
        switch (refresh.getMsgInt()) {
            case 1107:
                UILog.d("MainActivity MainRefresh login");
                mTabbar.setSelectTab(0);
                isLoggedOut = false;
                refreshMsgSendHome();

                HMSPushHelper.getInstance().initHmsPush(this);

                break;
            case 1106:
                UILog.d("MainActivity MainRefresh logout");
                isLoggedOut = true;
                mTabbar.hideBadge(2);
                mTabbar.setTitle(1, getString(R.string.tab2));
                mTabbar.setNormalIcon(1, R.drawable.icon_nav_case_normal);
                mTabbar.setSelectedIcon(1, R.drawable.icon_nav_case_sel);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoEntity userInfoEntity) {

        // User type 4 gets the expert variant of tab 1, as in initTabs. Every other type gets the
        // default title and both default icons.
        if (userInfoEntity.getUserType() == 4) {
            mTabbar.setTitle(1, getString(R.string.tab_expert_case));
            mTabbar.setNormalIcon(1, R.drawable.icon_nav_case_expert_normal);
            mTabbar.setSelectedIcon(1, R.drawable.icon_nav_case_expert_sel);
        } else {
            mTabbar.setTitle(1, getString(R.string.tab2));
            mTabbar.setNormalIcon(1, R.drawable.icon_nav_case_normal);
            mTabbar.setSelectedIcon(1, R.drawable.icon_nav_case_sel);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // isLoggedOut suppresses the refresh after a logout event, so the badge stays hidden until
        // the next login.
        if (!isLoggedOut && !isStarted) {
            refreshMsgSendHome();
            refreshContacts();
        }
        EaseIMHelper easeIMHelper = EaseIMHelper.getInstance();
        easeIMHelper.pushActivity(this);
        // Added on every resume and removed in onPause, so message callbacks update this screen
        // only between those two calls.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        easeIMHelper.onActivityResume();
    }

    /**
     * Every callback except delivery and change triggers a badge refresh. Received messages also
     * make the notifier vibrate or play a tone once per message.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                EaseIMHelper.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
            refreshOnMainThread();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            refreshOnMainThread();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            refreshOnMainThread();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshOnMainThread();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume, keeping the listener and the helper's activity stack balanced across
        // pause and resume cycles.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EaseIMHelper.getInstance().popActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removes what onCreate and initIm registered before super.onDestroy runs. The message
        // listener was already removed in onPause.
        unregisterContactReceiver();
        EMClient.getInstance().contactManager().removeContactListener(contactListener);
        EMClient.getInstance().removeMultiDeviceListener(multiDeviceListener);
        EMClient.getInstance().removeClientListener(clientListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Maps rom_type to a name that is used only in the debug log line. Code 7 and any unlisted
     * value fall back to "jpush".
     */
    private String getPlatformName(byte platform) {
        String name;
        switch (platform) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";
                break;
        }
        return name;
    }

    /**
     * No-op consumer so the device-id upload response can be passed as a method reference.
     */
    private static void ignore(String str) throws Exception {

    }

    /**
     * No-op so that permission denial can be passed as a method reference.
     */
    private static void ignoreList(List permissions) {


    }

    public class MyContactListener implements EMContactListener {
        @Override
        public void onContactAdded(String s) {

        }

        /**
         * Pops the chat and shows a warning only when the top activity is a BaseActivity showing
         * ChatFragment with the removed user. The check runs on the UI thread, while
         * refreshContacts runs on the caller's thread.
         */
        @Override
        public void onContactDeleted(final String username) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (XPageActivity.getTopActivity() != null && XPageActivity.getTopActivity() instanceof BaseActivity
                            && XPageActivity.getTopActivity().isFragmentTop("ChatFragment")
                            && XPageActivity.getTopActivity().getPage(ChatFragment.class) != null
                            && username.equals(XPageActivity.getTopActivity().getPage(ChatFragment.class).getChatUsername())) {
                        XToastUtils.warning(getResources().getString(R.string.have_you_removed));
                        {
                            popFragmentInActivity("ChatFragment", new Bundle(), XPageActivity.getTopActivity());
                        }
                    }
                }
            });
            refreshContacts();
        }

        @Override
        public void onContactInvited(String s, String s1) {

        }

        @Override
        public void onFriendRequestAccepted(String s) {

        }

        @Override
        public void onFriendRequestDeclined(String s) {

        }
    }

    public class MyMultiDeviceListener implements EMMultiDeviceListener {

        @Override
        public void onContactEvent(int event, String target, String ext) {

        }

        /**
         * Group event 13 pops ChatFragment from the top activity without checking which group the
         * event is about. Every other event is ignored.
         */
        @Override
        public void onGroupEvent(int event, String groupId, List<String> usernames) {
            switch (event) {
                case 13:
                    popFragmentInActivity("ChatFragment", new Bundle(), XPageActivity.getTopActivity());
                    break;
                default:
                    break;
            }
        }
    }
}
