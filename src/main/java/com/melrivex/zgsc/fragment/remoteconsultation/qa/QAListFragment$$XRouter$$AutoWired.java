/*
 * Fills QAListFragment.qaType from the arguments under key_qa_type, the key newInstance writes.
 * The arguments must be set before injection runs.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class QAListFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    QAListFragment substitute = (QAListFragment)target;
    substitute.qaType = substitute.getArguments().getInt("key_qa_type");
  }
}
