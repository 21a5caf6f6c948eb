/*
 * OnError tied to one QAListFragment instance. It forwards each error, together with that
 * fragment, to a static QAListFragment handler, so the handler receives the fragment it belongs
 * to.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class _$$Lambda$QAListFragment$wS8TDzFgJ_c9yM1GbUWOpDNVHxM implements OnError {
    private final QAListFragment f$0;

    public _$$Lambda$QAListFragment$wS8TDzFgJ_c9yM1GbUWOpDNVHxM(QAListFragment qAListFragment) {
        this.f$0 = qAListFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        QAListFragment._lambda$wS8TDzFgJ_c9yM1GbUWOpDNVHxM(this.f$0, errorInfo);
    }
}
