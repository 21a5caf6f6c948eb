/*
 * Stateless OnError shared through INSTANCE, since the constructor is private; every error it
 * receives goes to RegisterFragment.onRegisterError.
 */
package com.melrivex.zgsc.fragment;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class RegisterSimpleErrorHandler implements OnError {
  public static final RegisterSimpleErrorHandler INSTANCE = new RegisterSimpleErrorHandler();

  private RegisterSimpleErrorHandler() {
  }

  @Override
  public final void onError(ErrorInfo info) {
    RegisterFragment.onRegisterError(info);
  }
}
