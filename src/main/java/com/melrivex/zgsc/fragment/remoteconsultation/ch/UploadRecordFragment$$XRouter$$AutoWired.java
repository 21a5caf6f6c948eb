/*
 * Copies the page arguments of an UploadRecordFragment into its fields: the upload type from
 * "key_upload_type" and the expert id from "key_expert_id".
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class UploadRecordFragment$$XRouter$$AutoWired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = XRouter.getInstance().navigation(SerializationService.class);
        UploadRecordFragment substitute = (UploadRecordFragment)target;
        // Without a bundle both fields keep their initial values.
        if (substitute.getArguments() == null) {
            return;
        }
        // The field's current value is the default, so a missing key leaves it unchanged.
        substitute.uploadType = substitute.getArguments().getInt("key_upload_type", substitute.uploadType);
        substitute.expertId = substitute.getArguments().getString("key_expert_id", substitute.expertId);
    }

}
