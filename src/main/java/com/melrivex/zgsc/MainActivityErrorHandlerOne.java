/*
 * Singleton error callback that passes each ErrorInfo it receives straight to
 * MainActivity.handleFirstError, so callers can share one instance instead of creating new
 * handlers.
 */
package com.melrivex.zgsc;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class MainActivityErrorHandlerOne implements OnError {
    public static final MainActivityErrorHandlerOne INSTANCE = new MainActivityErrorHandlerOne();

    private MainActivityErrorHandlerOne() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MainActivity.handleFirstError(errorInfo);
    }
}
