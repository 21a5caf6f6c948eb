/*
 * OnError that passes each ErrorInfo to a static QADetailFragment handler. It holds no state, and
 * its constructor is private, so INSTANCE is the only instance.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class _$$Lambda$QADetailFragment$J1QZeaOV5r_U2dyG_RE0GrCLnCw implements OnError {
    public static final _$$Lambda$QADetailFragment$J1QZeaOV5r_U2dyG_RE0GrCLnCw INSTANCE = new _$$Lambda$QADetailFragment$J1QZeaOV5r_U2dyG_RE0GrCLnCw();

    private _$$Lambda$QADetailFragment$J1QZeaOV5r_U2dyG_RE0GrCLnCw() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        QADetailFragment._lambda$J1QZeaOV5r_U2dyG_RE0GrCLnCw(errorInfo);
    }
}
