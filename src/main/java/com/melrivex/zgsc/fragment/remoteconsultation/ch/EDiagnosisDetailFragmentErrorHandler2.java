/*
 * A stateless OnError callback shared through one INSTANCE; each error goes straight to a static
 * method of EDiagnosisDetailFragment with no captured state.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class EDiagnosisDetailFragmentErrorHandler2 implements OnError {
  public static final EDiagnosisDetailFragmentErrorHandler2 INSTANCE = new EDiagnosisDetailFragmentErrorHandler2();

  /**
   * The private constructor keeps INSTANCE the only object.
   */
  private EDiagnosisDetailFragmentErrorHandler2() {
  }

  @Override
  public final void onError(ErrorInfo error) {
    EDiagnosisDetailFragment._lambda$O5WTL0WcBk3CEX3GpT6iSrGKly8(error);
  }
}
