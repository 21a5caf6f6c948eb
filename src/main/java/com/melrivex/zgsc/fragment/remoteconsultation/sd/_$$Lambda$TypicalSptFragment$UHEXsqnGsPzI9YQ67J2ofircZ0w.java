/*
 * Provides one shared OnError callback with no state. It passes each ErrorInfo to a static handler
 * on TypicalSptFragment and keeps no fragment reference.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$TypicalSptFragment$UHEXsqnGsPzI9YQ67J2ofircZ0w implements OnError {
    /**
     * The single instance; the private constructor stops other code from making more.
     */
    public static final _$$Lambda$TypicalSptFragment$UHEXsqnGsPzI9YQ67J2ofircZ0w INSTANCE = new _$$Lambda$TypicalSptFragment$UHEXsqnGsPzI9YQ67J2ofircZ0w();

    @Override
    public void accept(Object obj) throws Exception {
        // Both accept overloads defer to the shared defaults in OnError$_CC.
        OnError$_CC.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) {
        OnError$_CC.$default$accept(this, th);
    }

    private _$$Lambda$TypicalSptFragment$UHEXsqnGsPzI9YQ67J2ofircZ0w() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        TypicalSptFragment._lambda$UHEXsqnGsPzI9YQ67J2ofircZ0w(errorInfo);
    }
}
