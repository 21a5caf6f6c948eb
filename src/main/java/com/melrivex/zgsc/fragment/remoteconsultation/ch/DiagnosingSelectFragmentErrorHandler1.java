package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * Error callback that hands a failed request to the next-page error handler of the
 * DiagnosingSelectFragment it belongs to.
 */
public final class DiagnosingSelectFragmentErrorHandler1 implements OnError {
  private final DiagnosingSelectFragment fragment;

  public DiagnosingSelectFragmentErrorHandler1(DiagnosingSelectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError(ErrorInfo error) {
    this.fragment.onNextPageError(error);
  }
}
