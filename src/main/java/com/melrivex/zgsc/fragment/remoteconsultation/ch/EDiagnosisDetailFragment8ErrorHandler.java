/*
 * Turns an OnError callback into a call to a static method of EDiagnosisDetailFragment$8, passing
 * the owner given at construction.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class EDiagnosisDetailFragment8ErrorHandler implements OnError {
  private final EDiagnosisDetailFragment$8 owner;

  public EDiagnosisDetailFragment8ErrorHandler(EDiagnosisDetailFragment$8 owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo error) {
    // The stored owner goes first, then the error itself.
    EDiagnosisDetailFragment$8._lambda$5ZY6jZn8kddSQeEVCj6z_LK4ZSU(this.owner, error);
  }
}
