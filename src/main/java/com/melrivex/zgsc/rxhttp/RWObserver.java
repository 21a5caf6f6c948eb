/*
 * Base Observer for RxHttp calls that passes each emitted value to SUCCESS and turns a failure
 * into an ErrorInfo, logs it, then hands the throwable to an OnError handler that shows a toast
 * and reports known error codes through ERROR_ID. Subclasses supply only SUCCESS and ERROR_ID;
 * onSubscribe just logs and onComplete does nothing.
 */
package com.melrivex.zgsc.rxhttp;

import android.util.Log;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.Constants;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xui.utils.ResUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.UndeclaredThrowableException;

public abstract class RWObserver<T> implements Observer<T> {

    private String TAG = getClass().getSimpleName() ;
    @Override
    public void onSubscribe(Disposable d) {
        Log.e(TAG, "onSubscribe: ");
    }

    public abstract void SUCCESS(T t);

    @Override
    public void onNext(T t) {
        SUCCESS(t);
    }

    @Override
    public void onError(Throwable e) {
        ErrorInfo errorInfo = new ErrorInfo(e);
        Log.e(TAG, "onError: "+errorInfo.toString());
        Log.e(TAG, "onError: "+errorInfo.getCode());
        ErrorData(e);
    }
    /**
     * The codes are checked one after another: unauthorized is reported through ERROR_ID with no
     * toast, while server error and not-found first toast the server message. Any other code
     * produces neither a toast nor an ERROR_ID call, and a null ErrorInfo is shown as no network.
     */
    private void ErrorData(Throwable e) {
        new OnError() {
            @Override
            public void onError(ErrorInfo error) {
                if (error != null){
                    if (Constants.UNAUTHORIZED_CODE.equals(error.getCode())){
                        ERROR_ID(Constants.UNAUTHORIZED_CODE);
                    }
                    if (Constants.SERVER_ERROR_CODE.equals(error.getCode())){
                        XToastUtils.toast(error.getMsg());
                        ERROR_ID(Constants.SERVER_ERROR_CODE);
                    }
                    if (Constants.NOT_FOUND_CODE.equals(error.getCode())){
                        XToastUtils.toast(error.getMsg());
                        ERROR_ID(Constants.NOT_FOUND_CODE);
                    }
                } else {
                    XToastUtils.toast(ResUtils.getString(R.string.no_network));
                }
            }
        }.accept(e);

    }
    /**
     * Java dynamic proxies wrap undeclared checked exceptions in UndeclaredThrowableException, so
     * this unwraps it to read the cause's message; it returns null when there is no cause or no
     * message.
     */
    public static String getMessage(Throwable throwable){
        String msg = null;
        if (throwable instanceof UndeclaredThrowableException) {
            Throwable cause = ((UndeclaredThrowableException) throwable).getUndeclaredThrowable();
           if (cause != null){
               msg = cause.getMessage();
           }
        } else {
            msg = throwable.getMessage();
        }
        return msg;
    }

    public abstract void ERROR_ID(String id) ;

    @Override
    public void onComplete() {

    }
}
