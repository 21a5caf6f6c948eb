/*
 * Callback pair: onSuccess gets parsed data, onError an ErrorInfo.
 */
package com.melrivex.zgsc.rxhttp;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;

public interface RxHttpCallback<T> {
    public void onSuccess(T data);
    public void onError(ErrorInfo error);
}
