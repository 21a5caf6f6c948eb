/*
 * Copies the key_case_status argument into DiagnosingSelectFragment.caseStatus whenever XRouter
 * injects that fragment, which its initParams triggers.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class DiagnosingSelectFragment$$XRouter$$AutoWired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        DiagnosingSelectFragment substitute = (DiagnosingSelectFragment)target;
        // Bundle.getInt returns 0 when the key is absent, and 0 selects the status-0 query.
        substitute.caseStatus = substitute.getArguments().getInt("key_case_status");
    }

}
