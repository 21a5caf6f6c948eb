package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * Connects OnError to RemoteControlSelectFragment's status-load error handler, holding the
 * fragment the request came from.
 */
public final class RemoteControlSelectFragmentErrorHandler1
        implements OnError {

    private final RemoteControlSelectFragment fragment;

    public RemoteControlSelectFragmentErrorHandler1(
            RemoteControlSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        fragment.onLoadStatusError(error);
    }

}
