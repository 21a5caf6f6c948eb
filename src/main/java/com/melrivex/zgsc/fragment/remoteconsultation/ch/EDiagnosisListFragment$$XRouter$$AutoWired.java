/*
 * Copies the int stored under "key_case_status" in the fragment's argument bundle into
 * EDiagnosisListFragment.caseStatus, the same key that newInstance writes.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

/**
 * 注入代码
 */
public class EDiagnosisListFragment$$XRouter$$AutoWired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        EDiagnosisListFragment t = (EDiagnosisListFragment) object;
        // The fragment needs an argument bundle here. Bundle.getInt returns 0 when the key is
        // absent, and 0 selects the pending status.
        t.caseStatus = t.getArguments().getInt("key_case_status");

    }

}
