/*
 * Runs the settings screen, which toggles a custom theme and a custom font, shows the app version,
 * opens the terms pages, switches user and logs out. Both switches are stored in `SettingSPUtils`.
 * A theme change restarts `MainActivity` right away. A font change first asks for confirmation,
 * then restarts the app or puts the switch back. Logout calls the server first, then the chat SDK,
 * and clears the local account only after both succeed, with one error code treated as a local
 * logout too.
 */
package com.melrivex.zgsc.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.app.AppUtils;
import com.melrivex.zgsc.MainActivity;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.rxhttp.CustomException;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.SettingSPUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.xuexiang.xupdate.utils.UpdateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 设置界面
 *
 */
@Page(name = "设置")
public class SettingFragment extends BaseFragment {

    @BindView(R.id.stv_switch_custom_theme)
    SuperTextView stvSwitchCustomTheme;
    @BindView(R.id.stv_switch_custom_font)
    SuperTextView stvSwitchCustomFont;
    @BindView(R.id.stv_about)
    SuperTextView stvAbout;
    @BindView(R.id.rv_logout)
    RelativeLayout rvLogout;

    private final String tag = "SettingFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));

        // Fills the version string resource with the installed version name.
        stvAbout.setRightString(String.format(getString(R.string.app_version_current), UpdateUtils.getVersionName(getContext())));

        // The stored value is applied before the change listener is attached, so setting the
        // initial state does not trigger a restart.
        stvSwitchCustomTheme.setSwitchIsChecked(SettingSPUtils.getInstance().isUseCustomTheme());
        stvSwitchCustomTheme.setOnSuperTextViewClickListener(v -> toggleCustomTheme(v));
        stvSwitchCustomTheme.setSwitchCheckedChangeListener((buttonView, isChecked) -> onThemeSwitchChanged(buttonView, isChecked));

        stvSwitchCustomFont.setSwitchIsChecked(SettingSPUtils.getInstance().isUseCustomFont());
        stvSwitchCustomFont.setOnSuperTextViewClickListener(v -> toggleCustomFont(v));
        stvSwitchCustomFont.setSwitchCheckedChangeListener((buttonView, isChecked) -> onFontSwitchChanged(buttonView, isChecked));
        // The logout row is made visible only when a token exists; otherwise it keeps its layout
        // visibility.
        if (TokenUtils.hasToken()) {
            rvLogout.setVisibility(View.VISIBLE);
        }
    }

    private void toggleCustomTheme(SuperTextView superTextView) {
        // Tapping the whole row flips the switch, leaving the saving and restarting to the
        // checked-change listener.
        stvSwitchCustomTheme.setSwitchIsChecked(!stvSwitchCustomTheme.getSwitchIsChecked(), false);
    }

    private void onThemeSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved before the restart so the new activity reads the new value.
        SettingSPUtils.getInstance().setIsUseCustomTheme(isChecked);
        popToBack();
        Intent intent = new Intent(getContext(), MainActivity.class);
        // Clearing the task removes the existing activities, so the whole UI is rebuilt with the
        // chosen theme.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 切换全局字体，重启应用，重启后配置字体才能生效
     */
    private void toggleCustomFont(SuperTextView superTextView) {
        stvSwitchCustomFont.setSwitchIsChecked(!stvSwitchCustomFont.getSwitchIsChecked(), false);
    }

    private void onFontSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Confirming saves the new state and restarts the app; cancelling puts the switch back to
        // the stored value.
        DialogLoader.getInstance().showConfirmDialog(getContext(),
                "切换字体", "切换字体需重启App后生效, 点击“重启”应用将自动重启！", "重启",
                (dialog, which) -> saveFontAndRestart(isChecked, dialog, which), "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is detached while the switch is reset, or the reset itself
                        // would fire this method and open the dialog again; it is attached again
                        // afterwards.
                        stvSwitchCustomFont.setSwitchCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
                        stvSwitchCustomFont.setSwitchIsChecked(SettingSPUtils.getInstance().isUseCustomFont());
                        stvSwitchCustomFont.setSwitchCheckedChangeListener((button, checked) -> onFontSwitchChanged(button, checked));
                        dialog.cancel();
                    }
                });
    }

    @SingleClick
    @SuppressLint("NewApi")
    @OnClick({R.id.btn_switch_user, R.id.tv_agree_terms, R.id.tv_agree_privacy, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                logout();
                break;
            case R.id.btn_switch_user:
                openPage(LoginFragment.class, "CHANGE_USER", true);
                break;
            case R.id.tv_agree_privacy:
                // The current time is added as a query value, so each opening requests a different
                // address.
                Utils.openUrl(getContext(), "https://www.app.example/apk/yszc.html?time=" + System.currentTimeMillis());
                break;
            case R.id.tv_agree_terms:
                Utils.openUrl(getContext(), "https://www.app.example/apk/yhxy.html");
                break;
            default:
                break;
        }
    }

    private void logout() {
        // The chat logout runs only after the server logout emits. The server's value is passed on
        // only when the chat logout succeeds, and a chat failure becomes a `CustomException`
        // carrying its numeric code as text.
        HttpWrapper.logout().flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String value) throws Exception {
                return Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        EaseIMHelper.getInstance().logout(true, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                emitter.onNext(value);
                            }

                            @Override
                            public void onError(int code, String error) {
                                emitter.onError(new CustomException(String.valueOf(code), error));
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    }
                });
            }
        }).as(RxLife.asOnMain(this))
                .subscribe(o -> onLogoutSuccess(o), (OnError) info -> onLogoutError(info));
    }

    private void onLogoutSuccess(Object o) throws Exception {
        // Reached only after both the server and the chat logout succeed; the local account is
        // then cleared and the page closed.
        AccountUtils.logout();
        popToBack();
    }

    private static void onLogoutError(ErrorInfo info) {
        // Code 101 still clears the local account but keeps the page open; any other error shows
        // its message.
        if (info != null && String.valueOf(101).equals(info.getCode())) {
            AccountUtils.logout();
        } else {
            XToastUtils.error(info.getMsg());
        }
    }

    /**
     * 保存参数重启
     */
    private static void saveFontAndRestart(boolean b, DialogInterface dialog, int which) {
        // The choice is saved before the app restarts after a 500 ms delay, so the font takes
        // effect on the next launch.
        SettingSPUtils.getInstance().setIsUseCustomFont(b);
        AppUtils.restartApp(500);
    }
}
