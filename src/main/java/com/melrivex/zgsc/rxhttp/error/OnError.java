package com.melrivex.zgsc.rxhttp.error;

import android.annotation.TargetApi;
import android.os.Build;

import io.reactivex.functions.Consumer;

/**
 * 请求出错时的回调，将 Throwable 包装成 {@link ErrorInfo} 后交给 {@link #onError(ErrorInfo)}
 */
@TargetApi(Build.VERSION_CODES.N)
public interface OnError extends Consumer<Throwable> {

    /**
     * 处理包装后的错误信息
     */
    void onError(ErrorInfo error);

    /**
     * 实际的消费方法
     */
    default void accept(Throwable e) {
        // Every Throwable is wrapped before reaching onError, so implementers only handle
        // ErrorInfo.
        onError(new ErrorInfo(e));
    }
}
