/*
 * Forwards each OnError callback to TanksErrorHandler's static handleTanksError, passing the
 * handler instance captured at construction as its first argument.
 */
package com.melrivex.zgsc.fragment.button;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class TanksErrorLambda implements OnError {
    private final TanksErrorHandler handler;
    
    public TanksErrorLambda(TanksErrorHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public final void onError(ErrorInfo error) {
        TanksErrorHandler.handleTanksError(handler, error);
    }
}
