/*
 * Adapts ExpertSelectFragment's static error handler to OnError; onError relays the ErrorInfo as
 * is, and both accept overloads delegate to OnError$_CC.$default$accept.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$ExpertSelectFragment$Laoz3ayDDSc0jHH4OUP0jjocEfM implements OnError {
   /**
    * With no captured state, this single instance is reused wherever the handler is subscribed.
    */
   public static final _$$Lambda$ExpertSelectFragment$Laoz3ayDDSc0jHH4OUP0jjocEfM INSTANCE = new _$$Lambda$ExpertSelectFragment$Laoz3ayDDSc0jHH4OUP0jjocEfM();

   private _$$Lambda$ExpertSelectFragment$Laoz3ayDDSc0jHH4OUP0jjocEfM() {
   }

   public void accept(Object o) throws Exception {
      OnError$_CC.$default$accept(this, o);
   }

   public void accept(Throwable e) {
      OnError$_CC.$default$accept(this, e);
   }

   public final void onError(ErrorInfo info) {
      ExpertSelectFragment._lambda$Laoz3ayDDSc0jHH4OUP0jjocEfM(info);
   }
}
