/*
 * Forwards request errors to the static IgcEditFragment.onRequestError1, which takes only the
 * error, so the handler keeps no fragment.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class IgcEditFragmentErrorHandler1
        implements OnError {

    /**
     * Stateless, so a single shared instance is reused for every request.
     */
    public static final IgcEditFragmentErrorHandler1 INSTANCE =
            new IgcEditFragmentErrorHandler1();

    private IgcEditFragmentErrorHandler1() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        IgcEditFragment.onRequestError1(error);
    }

}
