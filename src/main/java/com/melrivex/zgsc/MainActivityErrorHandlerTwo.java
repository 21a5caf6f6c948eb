/*
 * Singleton error callback that passes each ErrorInfo it receives straight to
 * MainActivity.handleSecondError, so callers can share one instance instead of creating new
 * handlers.
 */
package com.melrivex.zgsc;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class MainActivityErrorHandlerTwo implements OnError {
    public static final MainActivityErrorHandlerTwo INSTANCE = new MainActivityErrorHandlerTwo();

    private MainActivityErrorHandlerTwo() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MainActivity.handleSecondError(errorInfo);
    }
}
