/*
 * Adapts the OnError callback to the login screen by passing each ErrorInfo, with the fragment
 * given at construction, to LoginFragment.onLoginFailed.
 */
package com.melrivex.zgsc.fragment;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class LoginErrorHandler implements OnError {
  private final LoginFragment fragment;

  public LoginErrorHandler(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError(ErrorInfo info) {
    LoginFragment.onLoginFailed(fragment, info);
  }
}
