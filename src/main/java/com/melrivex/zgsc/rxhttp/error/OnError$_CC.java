/*
 * Static helpers giving OnError its default behaviour: an Object is cast to Throwable and
 * forwarded, and a Throwable is wrapped in ErrorInfo and passed to onError.
 */
package com.melrivex.zgsc.rxhttp.error;

public final /* synthetic */ class OnError$_CC {
    public static void $default$accept(OnError _this, Object obj) throws Exception {
        _this.accept((Throwable) obj);
    }

    public static void $default$accept(OnError _this, Throwable th) {
        _this.onError(new ErrorInfo(th));
    }
}
