package com.melrivex.zgsc.fragment.materialdesign.behavior;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xrouter.logs.XRLog;
import com.xuexiang.xrouter.model.TypeWrapper;

/**
 * Reads newsType, apiUrl and pages back from the fragment arguments.
 */
public class SimpleNewsListFragment$$XRouter$$AutoWired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        SimpleNewsListFragment substitute = (SimpleNewsListFragment) target;
        // A missing int key gives 0 and a missing string key gives null.
        substitute.newsType = substitute.getArguments().getInt("key_news_type");
        substitute.apiUrl = substitute.getArguments().getString("key_news_apiurl");
        if (null != serializationService) {
            // pages is stored as a string array by newInstance and is read back here as a
            // string array, so it is null only if the key is missing.
            substitute.pages = substitute.getArguments().getStringArray("key_news_pages");
        } else {
            // Without a SerializationService, pages stays null and no type labels are shown.
            XRLog.e("You want automatic inject the field 'pages' in class 'SimpleNewsListFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
