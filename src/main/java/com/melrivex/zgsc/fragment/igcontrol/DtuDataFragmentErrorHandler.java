package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * Forwards request errors to the load-error handler of the fragment it was built with; it holds
 * no other state.
 */
public final class DtuDataFragmentErrorHandler
        implements OnError {

    private final DtuDataFragment fragment;

    public DtuDataFragmentErrorHandler(
            DtuDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        fragment.onLoadError(error);
    }

}
