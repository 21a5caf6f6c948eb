/*
 * Stateless singleton OnError, used through INSTANCE, that passes each ErrorInfo from a settings
 * logout call to SettingFragment.onLogoutError.
 */
package com.melrivex.zgsc.fragment;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class SettingLogoutErrorHandler implements OnError {
  public static final SettingLogoutErrorHandler INSTANCE = new SettingLogoutErrorHandler();

  private SettingLogoutErrorHandler() {
  }

  @Override
  public final void onError(ErrorInfo info) {
    SettingFragment.onLogoutError(info);
  }
}
