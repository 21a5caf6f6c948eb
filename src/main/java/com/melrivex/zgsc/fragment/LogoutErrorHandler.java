/*
 * Forwards each ErrorInfo, together with the ObservableEmitter captured at construction, to the
 * static LoginFragment$6.onLogoutFailed so that method can act on that same emitter.
 */
package com.melrivex.zgsc.fragment;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

import io.reactivex.ObservableEmitter;

public final class LogoutErrorHandler implements OnError {
  private final ObservableEmitter emitter;

  public LogoutErrorHandler(ObservableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public final void onError(ErrorInfo info) {
    LoginFragment$6.onLogoutFailed(this.emitter, info);
  }
}
