/*
 * Copies the string stored under "key_tank_id" in an IgcDetailFragment's arguments into its tankId
 * field, the key newInstance writes. It also looks up a SerializationService, and the fragment's
 * arguments must be non-null when inject runs.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class IgcDetailFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    IgcDetailFragment substitute = (IgcDetailFragment) target;
    substitute.tankId = substitute.getArguments().getString("key_tank_id");
  }
}
