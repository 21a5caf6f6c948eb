/*
 * Forwards request errors to the static RemoteControlSelectFragment.onRequestError3, along with
 * the fragment it was built with.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class RemoteControlSelectFragmentErrorHandler3
        implements OnError {

    /**
     * Set once in the constructor and passed as the first argument on each error.
     */
    private final RemoteControlSelectFragment fragment;

    public RemoteControlSelectFragmentErrorHandler3(
            RemoteControlSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        RemoteControlSelectFragment.onRequestError3(fragment,
                error);
    }

}
