/*
 * Adapts a callback of MarketConditionsDetialFragment$5 to the OnError interface. The constructor
 * keeps the owner object. onError passes that owner together with the ErrorInfo to a static method
 * on the same class. Both accept overloads hand off to the default implementations held in
 * OnError$_CC.
 */
package com.melrivex.zgsc.fragment.maketconditions;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$MarketConditionsDetialFragment$5$AL_XhcIgpee_7GIcgBGaVuy931E implements OnError {
    private final MarketConditionsDetialFragment$5 f$0;

    public _$$Lambda$MarketConditionsDetialFragment$5$AL_XhcIgpee_7GIcgBGaVuy931E(MarketConditionsDetialFragment$5 owner) {
        this.f$0 = owner;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
          MarketConditionsDetialFragment$5._lambda$AL_XhcIgpee_7GIcgBGaVuy931E(this.f$0, errorInfo);
    }

    @Override
    public void accept(Object value) throws Exception {
        OnError$_CC.$default$accept(this, value);
    }
    @Override
    public void accept(Throwable throwable) {
        OnError$_CC.$default$accept(this, throwable);
    }
}
