package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * Error callback that hands a failed request to a static handler in DiagnosingSelectFragment,
 * together with the fragment it belongs to.
 */
public final class DiagnosingSelectFragmentErrorHandler1 implements OnError {
  private final DiagnosingSelectFragment fragment;

  public DiagnosingSelectFragmentErrorHandler1(DiagnosingSelectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError(ErrorInfo error) {
    // The fragment is passed explicitly because the handler it calls is static.
    DiagnosingSelectFragment._lambda$35LQF6pJ0dqmOQxA5l1XPSQxi30(this.fragment, error);
  }
}
