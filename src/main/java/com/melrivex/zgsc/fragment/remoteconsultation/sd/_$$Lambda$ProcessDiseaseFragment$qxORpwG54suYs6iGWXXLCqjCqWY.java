/*
 * Turns a ProcessDiseaseFragment into an OnError callback. The fragment given to the constructor
 * is kept, and each onError call passes that fragment and the ErrorInfo to a static handler on
 * ProcessDiseaseFragment.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.error.OnError$_CC;

public final class _$$Lambda$ProcessDiseaseFragment$qxORpwG54suYs6iGWXXLCqjCqWY implements OnError {
    /**
     * Set once in the constructor and passed along on every onError call.
     */
    private final ProcessDiseaseFragment fragment;

    @Override
    public void accept(Object obj) throws Exception {
        // Both accept overloads hand their input to the shared defaults in OnError$_CC rather than
        // handling it here.
        OnError$_CC.$default$accept(this, obj);
    }

    @Override
    public void accept(Throwable th) {
        OnError$_CC.$default$accept(this, th);
    }

    public _$$Lambda$ProcessDiseaseFragment$qxORpwG54suYs6iGWXXLCqjCqWY(ProcessDiseaseFragment processDiseaseFragment) {
        this.fragment = processDiseaseFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ProcessDiseaseFragment._lambda$qxORpwG54suYs6iGWXXLCqjCqWY(this.fragment, errorInfo);
    }
}
