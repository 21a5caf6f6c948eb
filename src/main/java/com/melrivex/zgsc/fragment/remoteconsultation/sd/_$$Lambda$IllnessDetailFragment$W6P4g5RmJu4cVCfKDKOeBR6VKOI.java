/*
 * Provides one shared OnError callback with no state. It passes each ErrorInfo straight to a
 * static handler on IllnessDetailFragment, so no fragment instance is kept alive by it.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$IllnessDetailFragment$W6P4g5RmJu4cVCfKDKOeBR6VKOI implements OnError {
    /**
     * The single instance; the private constructor stops other code from making more.
     */
    public static final _$$Lambda$IllnessDetailFragment$W6P4g5RmJu4cVCfKDKOeBR6VKOI INSTANCE = new _$$Lambda$IllnessDetailFragment$W6P4g5RmJu4cVCfKDKOeBR6VKOI();

    @Override
    public void accept(Object obj) throws Exception {
        // Both accept overloads defer to the shared defaults in OnError$_CC.
        OnError$_CC.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) {
        OnError$_CC.$default$accept(this, th);
    }

    private _$$Lambda$IllnessDetailFragment$W6P4g5RmJu4cVCfKDKOeBR6VKOI() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        IllnessDetailFragment._lambda$W6P4g5RmJu4cVCfKDKOeBR6VKOI(errorInfo);
    }
}
