package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * Error callback that hands a failed request to a static handler in DiagnosingSelectFragment,
 * together with the fragment it belongs to.
 */
public final class DiagnosingSelectFragmentErrorHandler2 implements OnError {
  private final DiagnosingSelectFragment fragment;

  public DiagnosingSelectFragmentErrorHandler2(DiagnosingSelectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError(ErrorInfo error) {
    // The fragment is passed explicitly because the handler it calls is static.
    DiagnosingSelectFragment._lambda$yv_S4yShr_lgQIWykUZFj1mOePs(this.fragment, error);
  }
}
