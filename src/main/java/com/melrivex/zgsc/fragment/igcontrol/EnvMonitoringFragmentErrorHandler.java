/*
 * Forwards request errors to the static EnvMonitoringFragment.onRequestError, together with the
 * fragment it was constructed with. It holds no other state.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class EnvMonitoringFragmentErrorHandler
        implements OnError {

    private final EnvMonitoringFragment fragment;

    public EnvMonitoringFragmentErrorHandler(
            EnvMonitoringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        // Because the target is static, the fragment has to be supplied here on every call.
        EnvMonitoringFragment.onRequestError(fragment,
                error);
    }

}
