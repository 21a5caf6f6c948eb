/*
 * OnError that keeps a RefreshLayout given at construction. It passes that layout, together with
 * each ErrorInfo, to a static QADetailFragment handler, so the handler can reach that refresh
 * view.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class _$$Lambda$QADetailFragment$l63vedf_s2Xl1VcVbl4Hs52gRCI implements OnError {
    private final RefreshLayout f$0;

    public _$$Lambda$QADetailFragment$l63vedf_s2Xl1VcVbl4Hs52gRCI(RefreshLayout refreshLayout) {
        this.f$0 = refreshLayout;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        QADetailFragment._lambda$l63vedf_s2Xl1VcVbl4Hs52gRCI(this.f$0, errorInfo);
    }
}
