/*
 * Error callback tied to one ExpertLecRoomFragment at construction; each request error is passed,
 * together with that fragment, to the static ExpertLecRoomFragment.onLoadError, so the handler
 * holds no logic of its own.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * 将请求错误交给所属的 ExpertLecRoomFragment 处理
 */
public final class ExpertLecRoomErrorHandler2 implements OnError {
    private final ExpertLecRoomFragment fragment;

    public ExpertLecRoomErrorHandler2(ExpertLecRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ExpertLecRoomFragment.onLoadError(fragment, errorInfo);
    }
}
