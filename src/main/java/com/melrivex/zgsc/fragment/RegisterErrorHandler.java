/*
 * Routes each register-screen ErrorInfo to RegisterFragment.showError, passing the fragment held
 * since construction so the static method can reach it.
 */
package com.melrivex.zgsc.fragment;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class RegisterErrorHandler implements OnError {
  private final RegisterFragment fragment;

  public RegisterErrorHandler(RegisterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError(ErrorInfo info) {
    RegisterFragment.showError(fragment, info);
  }
}
