/*
 * Fills MagazineArticleListFragment's magazineId and magazineTitle from its arguments under
 * "key_magazine_id" and "key_magazine_title". The fragment runs it through XRouter.inject in
 * initArguments.
 */
package com.melrivex.zgsc.fragment.magazine;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class MagazineArticleListFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    MagazineArticleListFragment substitute = (MagazineArticleListFragment)target;
    // The fragment must have arguments set, or getArguments() returns null and this throws.
    substitute.magazineId = substitute.getArguments().getString("key_magazine_id");
    substitute.magazineTitle = substitute.getArguments().getString("key_magazine_title");
  }
}
