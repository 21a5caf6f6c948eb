/*
 * Singleton OnError with no fragment reference that hands each ErrorInfo to the static
 * LoginFragment.showErrorToast; use INSTANCE rather than constructing one.
 */
package com.melrivex.zgsc.fragment;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class ShowErrorToastHandler implements OnError {
  public static final ShowErrorToastHandler INSTANCE = new ShowErrorToastHandler();

  private ShowErrorToastHandler() {
  }

  @Override
  public final void onError(ErrorInfo info) {
    LoginFragment.showErrorToast(info);
  }
}
