/*
 * Fills the fragment's dtuType from the "key_dtu_type" argument, the key newInstance writes.
 * getInt yields 0 when the key is absent, and the fragment must already have an arguments bundle.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class RemoteControlSelectFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    RemoteControlSelectFragment t = (RemoteControlSelectFragment)target;
    t.dtuType = t.getArguments().getInt("key_dtu_type");
  }
}
