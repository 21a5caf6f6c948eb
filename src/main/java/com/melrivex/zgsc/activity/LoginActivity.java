/*
 * Login screen: onCreate opens LoginFragment with the launching intent's extras as its arguments,
 * initStatusBar applies one StatusBarUtils style call, and key presses go through KeyboardUtils
 * first.
 */
package com.melrivex.zgsc.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * 用户登录界面
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPageWithArgs(LoginFragment.class, getIntent().getExtras());
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.initStatusBarStyle(this, false, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base handler runs only when onDisableBackKeyDown returns true; when it returns false
        // the key is reported as unhandled.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }
}
