/*
 * A stateless OnError kept as the single INSTANCE; each ErrorInfo it receives is passed on to
 * CommonDiseasesFragment's static lambda$loadLabels$5, with nothing added here.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.cd;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class _$$Lambda$CommonDiseasesFragment$vlK7MXv8GJp5_5T5_Wqym_gRX7Y implements OnError {
    public static final _$$Lambda$CommonDiseasesFragment$vlK7MXv8GJp5_5T5_Wqym_gRX7Y INSTANCE = new _$$Lambda$CommonDiseasesFragment$vlK7MXv8GJp5_5T5_Wqym_gRX7Y();

    /**
     * Private constructor, so INSTANCE is the only object of this class.
     */
    private _$$Lambda$CommonDiseasesFragment$vlK7MXv8GJp5_5T5_Wqym_gRX7Y() {
    }

    @Override // com.melrivex.zgsc.rxhttp.error.OnError
    public final void onError(ErrorInfo errorInfo) {
        CommonDiseasesFragment.lambda$loadLabels$5(errorInfo);
    }
}
