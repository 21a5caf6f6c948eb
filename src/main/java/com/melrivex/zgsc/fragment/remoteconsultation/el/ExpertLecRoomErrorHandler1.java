/*
 * Stateless singleton error callback that forwards every request error to the static
 * ExpertLecRoomFragment.logError; the private constructor keeps INSTANCE as the only instance.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * 将请求错误交给 ExpertLecRoomFragment 处理
 */
public final class ExpertLecRoomErrorHandler1 implements OnError {
    public static final ExpertLecRoomErrorHandler1 INSTANCE = new ExpertLecRoomErrorHandler1();

    private ExpertLecRoomErrorHandler1() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ExpertLecRoomFragment.logError(errorInfo);
    }
}
