/*
 * Bridges an OnError callback to a static method of EDiagnosisListFragment$3, passing the owner
 * and RefreshLayout captured at construction along with each ErrorInfo.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class EDiagnosisListFragment3ErrorHandler implements OnError {
  private final EDiagnosisListFragment$3 owner;

  private final RefreshLayout refreshLayout;

  public EDiagnosisListFragment3ErrorHandler(EDiagnosisListFragment$3 owner, RefreshLayout refreshLayout) {
    this.owner = owner;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final void onError(ErrorInfo error) {
    // Both captured values are fixed, so every error from this instance reaches the same owner and
    // layout.
    EDiagnosisListFragment$3._lambda$XaxI0LJjp8FrWw3_cS5ao2sbq_U(this.owner, this.refreshLayout, error);
  }
}
