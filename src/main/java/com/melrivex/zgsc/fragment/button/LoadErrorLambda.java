/*
 * Adapts the OnError callback to RemoteConsultationFragment by forwarding each error, with the
 * fragment captured at construction, to its static load handler.
 */
package com.melrivex.zgsc.fragment.button;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class LoadErrorLambda implements OnError {
    private final RemoteConsultationFragment fragment;
    
    public LoadErrorLambda(RemoteConsultationFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(ErrorInfo error) {
        // The handler is static, so the stored fragment supplies the instance.
        RemoteConsultationFragment.handleLoadError(fragment, error);
    }
}
