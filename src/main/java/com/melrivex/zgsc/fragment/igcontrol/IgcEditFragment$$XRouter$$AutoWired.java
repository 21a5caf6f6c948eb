/*
 * Copies the key_tank_id, key_tank_name and key_tank_is_edit arguments from an IgcEditFragment's
 * Bundle into its tankId, tankName and editMode fields when XRouter injects it. Missing strings
 * become null and a missing flag false.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class IgcEditFragment$$XRouter$$AutoWired implements ISyringe { 
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    IgcEditFragment substitute = (IgcEditFragment)target;
    substitute.tankId = substitute.getArguments().getString("key_tank_id");
    substitute.tankName = substitute.getArguments().getString("key_tank_name");
    substitute.editMode = substitute.getArguments().getBoolean("key_tank_is_edit");
  }
}
