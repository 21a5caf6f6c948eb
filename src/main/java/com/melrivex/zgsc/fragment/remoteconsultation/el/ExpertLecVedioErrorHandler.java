/*
 * Error callback tied to one ExpertLecVedioFragment at construction; each request error is passed,
 * together with that fragment, to the static ExpertLecVedioFragment.onRequestError, so the handler
 * holds no logic of its own.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * 将请求错误交给所属的 ExpertLecVedioFragment 处理
 */
public final class ExpertLecVedioErrorHandler implements OnError {
    private final ExpertLecVedioFragment fragment;

    public ExpertLecVedioErrorHandler(ExpertLecVedioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ExpertLecVedioFragment.onRequestError(fragment, errorInfo);
    }
}
