package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

/**
 * Error callback that forwards a failed request, together with the refresh layout it was started
 * from, to the handler in DiagnosingFragment.LoadMoreRunnable.
 */
public final class DiagnosingFragment3ErrorHandler implements OnError {
  private final DiagnosingFragment.LoadMoreRunnable owner;

  private final RefreshLayout refreshLayout;

  public DiagnosingFragment3ErrorHandler(DiagnosingFragment.LoadMoreRunnable owner, RefreshLayout refreshLayout) {
    this.owner = owner;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final void onError(ErrorInfo error) {
    // The refresh layout is passed on so the handler can act on the same layout that started the
    // request.
    DiagnosingFragment.LoadMoreRunnable._lambda$Pofe6va_Jucl30_6t58lpo5shwA(this.owner, this.refreshLayout, error);
  }
}
