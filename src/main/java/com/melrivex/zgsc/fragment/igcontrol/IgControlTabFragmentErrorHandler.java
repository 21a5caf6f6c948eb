/*
 * Forwards request errors to the static IgControlTabFragment.onRequestError, which takes only the
 * error, so no fragment is held.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class IgControlTabFragmentErrorHandler
        implements OnError {

    /**
     * It holds no state, so this one shared instance can serve every request.
     */
    public static final IgControlTabFragmentErrorHandler INSTANCE =
            new IgControlTabFragmentErrorHandler();

    private IgControlTabFragmentErrorHandler() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        IgControlTabFragment.onRequestError(error);
    }

}
