/*
 * Forwards request errors to the static DtuDataHistoryFragment.onRequestError, passing along the
 * fragment it was built with.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class DtuDataHistoryFragmentErrorHandler
        implements OnError {

    private final DtuDataHistoryFragment fragment;

    public DtuDataHistoryFragmentErrorHandler(
            DtuDataHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The target method is static, so the stored fragment goes in as an explicit first
        // argument.
        DtuDataHistoryFragment.onRequestError(fragment,
                error);
    }

}
