/*
 * Bridges an OnError callback to a static method of EDiagnosisListFragment$2, passing the owner
 * and RefreshLayout captured at construction along with each ErrorInfo.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class EDiagnosisListFragment2ErrorHandler implements OnError {
  private final EDiagnosisListFragment$2 owner;

  private final RefreshLayout refreshLayout;

  public EDiagnosisListFragment2ErrorHandler(EDiagnosisListFragment$2 owner, RefreshLayout refreshLayout) {
    this.owner = owner;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final void onError(ErrorInfo error) {
    // Both captured values are fixed, so every error from this instance reaches the same owner and
    // layout.
    EDiagnosisListFragment$2._lambda$4OGO5KDzse_Y83HYwsYdpkr9wL8(this.owner, this.refreshLayout, error);
  }
}
