/*
 * Passes every error reported to this OnError callback, with the UserEditFragment given at
 * construction, to the static UserEditFragment.onAuthError.
 */
package com.melrivex.zgsc.fragment.userinfo;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class UserEditFragmentErrorHandler implements OnError {
  private final UserEditFragment fragment;

  public UserEditFragmentErrorHandler(UserEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError(ErrorInfo errorInfo) {
    UserEditFragment.onAuthError(fragment, errorInfo);
  }
}
