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
            // pages is stored as a string array by newInstance but read here as a string and
            // parsed, so it is null unless a serialization service is registered and the key holds
            // parseable text.
            substitute.pages = (String[]) serializationService.parseObject(substitute.getArguments().getString("key_news_pages"), new TypeWrapper<String[]>(){}.getType());
        } else {
            // Without a SerializationService, pages stays null and no type labels are shown.
            XRLog.f("You want automatic inject the field 'pages' in class 'SimpleNewsListFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
