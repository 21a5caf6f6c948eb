/*
 * Adapts an error handler of ExpertDetailFragment to OnError, capturing one fragment at
 * construction and passing it with each ErrorInfo to the static
 * _lambda$hsZ1Nn2GcGBDCb4cfNa9n2kSX1g.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$ExpertDetailFragment$hsZ1Nn2GcGBDCb4cfNa9n2kSX1g implements OnError {
   /**
    * The fragment the handler acts on, fixed for this object's lifetime, so each fragment needs
    * its own instance.
    */
   private final ExpertDetailFragment f$0;

   public _$$Lambda$ExpertDetailFragment$hsZ1Nn2GcGBDCb4cfNa9n2kSX1g(ExpertDetailFragment fragment) {
      this.f$0 = fragment;
   }

   public void accept(Object o) throws Exception {
      OnError$_CC.$default$accept(this, o);
   }

   public void accept(Throwable e) {
      OnError$_CC.$default$accept(this, e);
   }

   public final void onError(ErrorInfo info) {
      ExpertDetailFragment._lambda$hsZ1Nn2GcGBDCb4cfNa9n2kSX1g(this.f$0, info);
   }
}
