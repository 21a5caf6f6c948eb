/*
 * Turns the result of a Hyphenate chat logout into signals on an RxJava emitter. Success emits an
 * empty string, and failure emits a CustomException that carries the numeric error code as text.
 */
package com.melrivex.zgsc.fragment;

import com.hyphenate.EMCallBack;
import com.melrivex.zgsc.rxhttp.CustomException;

import io.reactivex.ObservableEmitter;

/**
 * 环信退出回调
 */
class ChangeUserImLogoutCallBack implements EMCallBack {
    private final ObservableEmitter emitter;

    ChangeUserImLogoutCallBack(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        this.emitter.onNext("");
    }

    @Override
    public void onError(int i, String s) {
        // The integer code becomes the exception's string code, so 204 becomes "204".
        this.emitter.onError(new CustomException(String.valueOf(i), s));
    }

    @Override
    public void onProgress(int i, String s) {
    }
}
