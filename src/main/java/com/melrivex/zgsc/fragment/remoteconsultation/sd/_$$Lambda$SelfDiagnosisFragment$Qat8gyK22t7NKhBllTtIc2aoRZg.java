/*
 * Provides one shared OnError callback with no state. It passes each ErrorInfo straight to a
 * static handler on SelfDiagnosisFragment, so no fragment instance is kept alive by it.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$SelfDiagnosisFragment$Qat8gyK22t7NKhBllTtIc2aoRZg implements OnError {
    /**
     * The single instance; the private constructor stops other code from making more.
     */
    public static final _$$Lambda$SelfDiagnosisFragment$Qat8gyK22t7NKhBllTtIc2aoRZg INSTANCE = new _$$Lambda$SelfDiagnosisFragment$Qat8gyK22t7NKhBllTtIc2aoRZg();

    @Override
    public void accept(Object obj) throws Exception {
        // Both accept overloads defer to the shared defaults in OnError$_CC.
        OnError$_CC.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) {
        OnError$_CC.$default$accept(this, th);
    }

    private _$$Lambda$SelfDiagnosisFragment$Qat8gyK22t7NKhBllTtIc2aoRZg() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        SelfDiagnosisFragment._lambda$Qat8gyK22t7NKhBllTtIc2aoRZg(errorInfo);
    }
}
