/*
 * Forwards request errors to the static IgcDetailFragment.onRequestError, together with the
 * fragment this handler was constructed with.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class IgcDetailFragmentErrorHandler
        implements OnError {

    /**
     * Set once at construction, so every error is reported against this same fragment.
     */
    private final IgcDetailFragment fragment;

    public IgcDetailFragmentErrorHandler(
            IgcDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        IgcDetailFragment.onRequestError(fragment,
                error);
    }

}
