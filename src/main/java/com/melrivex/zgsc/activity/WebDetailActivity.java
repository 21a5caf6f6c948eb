/*
 * Shows a web page or forwards a deep link. Each intent, at creation and again through
 * onNewIntent, goes to handleIntent. An intent carrying a data URI is handed to XRouter, and the
 * activity finishes once the route arrives. Otherwise the KEY_URL extra is loaded into a
 * WebDetailFragment in the container. The back key is offered to that fragment first, so web
 * history is walked before the activity closes.
 */
package com.melrivex.zgsc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.base.webview.FragmentKeyDown;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xrouter.facade.Postcard;
import com.xuexiang.xrouter.facade.callback.NavCallback;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.slideback.SlideBack;

public class WebDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_back)
    ImageView goBack;

    /**
     * Latest fragment added by loadFragment; it stays null when the intent was routed or rejected,
     * and key events then go straight to default handling.
     */
    private WebDetailFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_web;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lines below use mToolbar and goBack, so both must already be bound when
        // super.onCreate returns.
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        StatusBarUtil.addStatusBarPadding(this, mToolbar);
        // The slide-back gesture finishes the activity just like the toolbar back button; it is
        // unregistered in onDestroy.
        SlideBack.with(this).haveScroll(true).callBack(this::finish).register();

        handleIntent(getIntent());

        goBack.setImageResource(R.drawable.icon_back_white);
        goBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            //路由跳转逻辑
            XRouter.getInstance().build(uri).navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    WebDetailActivity.this.finish();
                }
            });
        } else {
            // Without a URI the URL extra is required; if it is missing, an error toast is shown
            // and the screen closes.
            String url = intent.getStringExtra(WebDetailFragment.KEY_URL);
            if (url != null) {
                loadFragment(url);
            } else {
                XToastUtils.showToast("数据出错！");
                finish();
            }
        }
    }

    private void loadFragment(String url) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each call adds another fragment to the same container, so after onNewIntent this field
        // refers to the newest one.
        fragment = WebDetailFragment.newInstance(url);
        transaction.add(R.id.container_frame_layout, fragment);
        transaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fragment != null) {
            // The cast relies on WebDetailFragment implementing FragmentKeyDown; true means the
            // web view went back a page and the key is consumed.
            if (((FragmentKeyDown) fragment).onFragmentKeyDown(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the new intent, both here and for later
        // callers.
        setIntent(intent);
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        SlideBack.unregister(this);
        super.onDestroy();
    }
}
