package com.xuexiang.xpage;

import android.app.Activity;
import android.content.Context;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.model.PageInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for XPage's PageConfig (library not served here): the registry of pages by name, filled
 * from the app's page list; classes not registered are found by their runtime @Page name.
 */
public class PageConfig {
    private static final PageConfig INSTANCE = new PageConfig();
    private PageConfiguration configuration;
    private final Map<String, PageInfo> pages = new LinkedHashMap<>();
    private Class<? extends Activity> containActivityClazz = XPageActivity.class;

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    public PageConfig setPageConfiguration(PageConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public PageConfig setContainActivityClazz(Class<? extends Activity> clazz) {
        containActivityClazz = clazz;
        return this;
    }

    public Class<? extends Activity> getContainActivityClazz() {
        return containActivityClazz;
    }

    public void init(Context context) {
        pages.clear();
        if (configuration != null) {
            for (PageInfo info : configuration.registerPages(context)) {
                pages.put(info.getName(), info);
            }
        }
    }

    public PageInfo getPage(String name) {
        return pages.get(name);
    }

    /** The page name of a class: its @Page name, else its simple name. */
    public static String getPageName(Class<?> clazz) {
        Page page = clazz.getAnnotation(Page.class);
        return page != null && page.name().length() > 0 ? page.name() : clazz.getSimpleName();
    }

    /** The class of a page name, from the registered list. */
    public Class<?> getPageClass(String name) {
        PageInfo info = pages.get(name);
        if (info == null) {
            throw new IllegalArgumentException("page not registered: " + name);
        }
        try {
            return Class.forName(info.getClassPath());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("page class not found: " + info.getClassPath(), e);
        }
    }
}
