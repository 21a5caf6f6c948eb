/*
 * Copies the boolean stored under key_is_special in the target fragment's arguments into its
 * isSpecial field. The fragment must have arguments set, and if the key is absent the value reads
 * as false.
 */
package com.melrivex.zgsc.fragment.materialdesign.behavior;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class SimpleListFragment$$XRouter$$AutoWired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        SimpleListFragment substitute = (SimpleListFragment) target;
        substitute.isSpecial = substitute.getArguments().getBoolean("key_is_special");
    }
}
