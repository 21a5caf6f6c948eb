/*
 * A stateless OnError kept as the single INSTANCE; each ErrorInfo it receives is passed on to
 * DiseaseSelectFragment's static lambda$loadLabels$3, with nothing added here.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.cd;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class _$$Lambda$DiseaseSelectFragment$7Zr47bgCvONOfJ1CQP9I2Em4R1Y implements OnError {
    public static final _$$Lambda$DiseaseSelectFragment$7Zr47bgCvONOfJ1CQP9I2Em4R1Y INSTANCE = new _$$Lambda$DiseaseSelectFragment$7Zr47bgCvONOfJ1CQP9I2Em4R1Y();

    /**
     * Private constructor, so INSTANCE is the only object of this class.
     */
    private _$$Lambda$DiseaseSelectFragment$7Zr47bgCvONOfJ1CQP9I2Em4R1Y() {
    }

    @Override // com.melrivex.zgsc.rxhttp.error.OnError
    public final void onError(ErrorInfo errorInfo) {
        DiseaseSelectFragment.lambda$loadLabels$3(errorInfo);
    }
}
