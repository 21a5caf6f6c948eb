/*
 * A stateless OnError callback shared through one INSTANCE; each error goes straight to a static
 * method of EDiagnosisDetailFragment with no captured state.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class EDiagnosisDetailFragmentErrorHandler1 implements OnError {
  public static final EDiagnosisDetailFragmentErrorHandler1 INSTANCE = new EDiagnosisDetailFragmentErrorHandler1();

  /**
   * The private constructor keeps INSTANCE the only object.
   */
  private EDiagnosisDetailFragmentErrorHandler1() {
  }

  @Override
  public final void onError(ErrorInfo error) {
    EDiagnosisDetailFragment._lambda$L0aCLsy5W64CKnXV8WbMWLsLdaE(error);
  }
}
