/*
 * Launch screen that takes one of two paths depending on the saved first-open flag. On a first
 * open it shows a three-page guide pager and a privacy dialog. Accepting the dialog stores the
 * version code and consent, then initialises the SDKs. Tapping the experience button on the last
 * page clears the flag and opens MainActivity. On later launches a countdown runs on the skip
 * button and opens MainActivity when it reaches zero or when the button is tapped. goToMain is the
 * single exit: it stops the countdown, passes on any notification URI and finishes this activity.
 */
package com.melrivex.zgsc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.melrivex.joinxutil.util.app.ActivityUtils;
import com.melrivex.zgsc.adapter.SplashViewPagerAdapter;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.PrivacyUtils;
import com.melrivex.zgsc.utils.SettingSPUtils;
import com.melrivex.zgsc.widget.BannerIndicator;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xupdate.utils.UpdateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */

public class SplashActivity extends AppCompatActivity {
    /**
     * Page indicator; it is hidden and replaced by the experience button once the last guide page
     * is shown.
     */
    private BannerIndicator bannerIndicator;
    // 倒计时
    private Disposable countdownDisposable;
    private Button skipButton;
    private ViewPager viewPager;
    private TextView experienceButton;
    //类名
    private String className = this.getClass().getSimpleName();
    // 导航页数据

    private List<View> views = new ArrayList<>();
    /**
     * Only the array's length is read, to find the last guide page (index 2); it must stay in step
     * with the three pages inflated in initBanner.
     */
    private int[] bannerResIds = {R.drawable.ic_splash_bg1, R.drawable.ic_splash_bg2, R.drawable.ic_splash_bg3};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests fullscreen before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        settingSPUtils = SettingSPUtils.getInstance();
        // This branch mirrors the check in MyApp.onCreate, so SDKs are initialised exactly once on
        // either path.
        if (settingSPUtils.isFirstOpen()) {
            setContentView(R.layout.activity_splash_frist);
            initViews();
            // Accepting the dialog stores consent and the version code and starts the SDKs. The
            // first-open flag stays set until the experience button is tapped.
            PrivacyUtils.showPrivacyDialog(this,new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    int currentVersionCode = UpdateUtils.getVersionCode(MyApp.getInstance());
                    settingSPUtils.setVersionCode(currentVersionCode);
                    settingSPUtils.setIsAgreePrivacy(true);
                    MyApp.getInstance().initSdks();
                }
            });
        } else {
            // Non-first launches skip the guide and go straight to the timed splash.
            setContentView(R.layout.activity_splash);
            startCountdown();
        }
    }
    /**
     * Assigned at the start of onCreate; the dialog and button callbacks read it later.
     */
    SettingSPUtils settingSPUtils;
    private boolean isFirstLaunch = true;
    /**
     * 开始倒计时
     * 为事件源(Observable)设置属性：起始值，次数，初始延迟，间隔，时间单位
     */
    private void startCountdown() {
        skipButton = findViewById(R.id.skip_btn);
        UILog.dTag(className, "onUpdateCanceled: ");
        // Number of ticks emitted; the last tick (value 3) triggers navigation, giving roughly a
        // three-second wait.
        final int countdownTime = 4;
        // intervalRange(0, 4, 0, 1, SECONDS) emits 0, 1, 2, 3: the first immediately, then one per
        // second. Results are moved to the main thread so the button text can be changed.
        countdownDisposable = Observable.intervalRange(0, countdownTime, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    UILog.dTag(className, String.valueOf(aLong));
                    // Counts down from the tick value: 0 gives 3, 1 gives 2, 2 gives 1, and 3
                    // gives 0, which opens MainActivity.
                    long skipTime = countdownTime - aLong - 1;
                    if (skipTime == 0) {
                        skipButton.setText("跳过 " + skipTime);
                        goToMain();
                    } else {
                        skipButton.setText("跳过 " + skipTime);
                    }
                }
            });
        // A manual skip calls goToMain, which disposes the countdown so it cannot navigate a
        // second time.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMain();
            }
        });
    }
    /**
     * 进入主页
     */
    private void goToMain() {
        // Disposing first stops any remaining ticks from calling goToMain again after a skip.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // When the activity was opened with data (for example from a notification), the URI is
        // forwarded to MainActivity as the string extra "data".
        Uri uri = getIntent().getData();//用户点击了通知
        if (uri != null) {
            UILog.dTag(className, "用户点击打开了通知");
            UILog.dTag(className, "data:" + uri);
            intent.putExtra("data", uri.toString());
        }
        ActivityUtils.startActivity(this, intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        this.finish();
    }
    /**
     * 初始化界面
     */
    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        experienceButton = findViewById(R.id.btn_experience);
        bannerIndicator = findViewById(R.id.bad);
        // NoDoubleClickListener guards against repeated taps opening MainActivity more than once.
        experienceButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clearing the flag makes later launches take the countdown path, and makes
                // MyApp.onCreate run initSdks itself.
                settingSPUtils.setIsFirstOpen(false);
                goToMain();
            }
        });
        initBanner();
    }
    /**
     * 图片滑动停留指示器
     */
    private void initBanner(){
        // Pages are inflated without a parent; the adapter attaches them to the pager.
        View view1 = LayoutInflater.from(getBaseContext()).inflate(R.layout.banner_one, null, false);
        View view2 = LayoutInflater.from(getBaseContext()).inflate(R.layout.banner_two, null, false);
        View view3 = LayoutInflater.from(getBaseContext()).inflate(R.layout.banner_three, null, false);
        views.add(view1);
        views.add(view2);
        views.add(view3);

        SplashViewPagerAdapter viewPagerAdapter = new SplashViewPagerAdapter(views);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        // The indicator follows the pager, and its listener below drives the experience button's
        // visibility.
        bannerIndicator.setUpWidthViewPager(viewPager);
        bannerIndicator.setViewPageChangeListener(new BannerIndicator.ViewPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the last position is 2; only there is the experience button
                // shown.
                if (position == bannerResIds.length - 1) {
                    setExperienceVisible(true);
                } else {
                    setExperienceVisible(false);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops countdown ticks from updating views or starting MainActivity after
        // the activity is destroyed. It is null on the first-open path, which never starts a
        // countdown.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    /**
     * 设置体验按钮是否显示
     *
     */
    public void setExperienceVisible(boolean visible) {
        // When shown, the button slides in from the bottom and takes the indicator's place. When
        // hidden, the indicator comes back.
        if (visible) {
            bannerIndicator.setVisibility(View.GONE);
            experienceButton.setAnimation(AnimationUtils.makeInChildBottomAnimation(this));
            experienceButton.setVisibility(View.VISIBLE);
        } else {
            bannerIndicator.setVisibility(View.VISIBLE);
            experienceButton.setVisibility(View.GONE);
        }
    }
}
