/*
 * Adapts BreedSelectFragment's static error handler to the OnError callback type; onError forwards
 * the ErrorInfo unchanged, while both accept overloads hand off to OnError$_CC.$default$accept.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$BreedSelectFragment$fr3KFnlErsGDLpc8Ck9Sv5IwCwQ implements OnError {
   /**
    * The class holds no state, so this one shared instance serves every subscriber.
    */
   public static final _$$Lambda$BreedSelectFragment$fr3KFnlErsGDLpc8Ck9Sv5IwCwQ INSTANCE = new _$$Lambda$BreedSelectFragment$fr3KFnlErsGDLpc8Ck9Sv5IwCwQ();

   private _$$Lambda$BreedSelectFragment$fr3KFnlErsGDLpc8Ck9Sv5IwCwQ() {
   }

   public void accept(Object o) throws Exception {
      OnError$_CC.$default$accept(this, o);
   }

   public void accept(Throwable e) {
      OnError$_CC.$default$accept(this, e);
   }

   public final void onError(ErrorInfo info) {
      BreedSelectFragment._lambda$fr3KFnlErsGDLpc8Ck9Sv5IwCwQ(info);
   }
}
