/*
 * Copies the key_case_status argument into DiagnosingFragment.caseStatus whenever XRouter injects
 * that fragment, which DiagnosingFragment.initParams triggers.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class DiagnosingFragment$$XRouter$$AutoWired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        DiagnosingFragment substitute = (DiagnosingFragment)target;
        // Reads the Bundle that newInstance fills; when the key is absent, Bundle.getInt yields 0.
        substitute.caseStatus = substitute.getArguments().getInt("key_case_status");
    }

}
