/*
 * Forwards request errors to the static RemoteControlSelectFragment.onRequestError2, which takes
 * only the error, so the handler holds no fragment.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class RemoteControlSelectFragmentErrorHandler2
        implements OnError {

    /**
     * It is stateless, so this one shared instance can serve every request.
     */
    public static final RemoteControlSelectFragmentErrorHandler2
            INSTANCE = new RemoteControlSelectFragmentErrorHandler2();

    private RemoteControlSelectFragmentErrorHandler2() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        RemoteControlSelectFragment.onRequestError2(error);
    }

}
