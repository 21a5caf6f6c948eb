/*
 * Adapts ExpertRecommendFragment's static error handler to OnError; onError passes the ErrorInfo
 * through unchanged, and both accept overloads delegate to OnError$_CC.$default$accept.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$ExpertRecommendFragment$rBFmO179lPIhpbTsmnCPD9a7KJg implements OnError {
   /**
    * Having no fields, the adapter is shared through this single instance instead of being created
    * per subscription.
    */
   public static final _$$Lambda$ExpertRecommendFragment$rBFmO179lPIhpbTsmnCPD9a7KJg INSTANCE = new _$$Lambda$ExpertRecommendFragment$rBFmO179lPIhpbTsmnCPD9a7KJg();

   private _$$Lambda$ExpertRecommendFragment$rBFmO179lPIhpbTsmnCPD9a7KJg() {
   }

   public void accept(Object o) throws Exception {
      OnError$_CC.$default$accept(this, o);
   }

   public void accept(Throwable e) {
      OnError$_CC.$default$accept(this, e);
   }

   public final void onError(ErrorInfo info) {
      ExpertRecommendFragment._lambda$rBFmO179lPIhpbTsmnCPD9a7KJg(info);
   }
}
