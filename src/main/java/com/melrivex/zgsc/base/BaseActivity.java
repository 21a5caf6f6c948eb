/*
 * Handles layout setup, page container choice and ButterKnife unbinding for XPageActivity
 * subclasses.
 */
package com.melrivex.zgsc.base;

import android.os.Bundle;
import android.view.View;

import com.melrivex.zgsc.R;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类，也是页面容器（openNewPage打开的页面在此显示）。
 * 布局取自getLayoutId()（0则只放页面容器），设置后绑定视图；布局中id为fragment_container的视图承载页面。
 */
public class BaseActivity extends XPageActivity {

    private Unbinder unbinder;

    protected int getLayoutId() {
        return 0;
    }

    /**
     * 状态栏样式，在设置布局前调用
     */
    protected void initStatusBar() {
    }

    @Override
    protected void initContentView() {
        // Runs before setContentView so the status bar styling applies to the first layout.
        initStatusBar();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Bound only after setContentView, once the views exist; unbinder stays null on the
            // no-layout path.
            unbinder = ButterKnife.bind(this);
        } else {
            super.initContentView();
        }
    }

    @Override
    protected int getContainerId() {
        View container = findViewById(R.id.fragment_container);
        // Without a fragment_container view, pages go to XPageActivity's default container.
        return container != null ? container.getId() : super.getContainerId();
    }

    /**
     * 以参数打开根页面（不入返回栈）
     */
    public void openPageWithArgs(Class<? extends XPageFragment> clazz, Bundle args) {
        addPage(clazz, args, false);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // Releases the ButterKnife bindings before the activity is torn down.
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
