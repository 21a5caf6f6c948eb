/*
 * Sets up the base libraries when the application starts: the page framework, routing, AOP and the
 * database repository, in that order.
 */
package com.melrivex.zgsc.utils.sdkinit;

import android.app.Application;

import com.melrivex.zgsc.base.BaseActivity;
import com.xuexiang.xaop.XAOP;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xpage.AppPageConfig;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xrouter.launcher.XRouter;

/**
 * 基础库初始化：页面框架、路由、切面、数据库
 */
public final class XBasicLibInit {

    private XBasicLibInit() {
    }

    public static void init(Application application) {
        // Page list comes from AppPageConfig and pages are hosted in BaseActivity; init must come
        // after both settings.
        PageConfig.getInstance()
                .setPageConfiguration(context -> AppPageConfig.getInstance().getPages())
                .setContainActivityClazz(BaseActivity.class)
                .init(application);
        XRouter.init(application);
        XAOP.init(application);
        ZgscDataBaseRepository.init(application);
    }
}
