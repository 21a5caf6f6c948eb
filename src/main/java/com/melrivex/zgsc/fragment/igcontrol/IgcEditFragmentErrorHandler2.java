/*
 * Forwards request errors to the static IgcEditFragment.onRequestError2, together with the
 * fragment given at construction.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class IgcEditFragmentErrorHandler2
        implements OnError {

    private final IgcEditFragment fragment;

    public IgcEditFragmentErrorHandler2(
            IgcEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The target is static, so the stored fragment is passed as the first argument.
        IgcEditFragment.onRequestError2(fragment,
                error);
    }

}
