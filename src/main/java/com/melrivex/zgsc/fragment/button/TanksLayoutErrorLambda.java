/*
 * Forwards each error, with the RefreshLayout captured at construction, to
 * IntelligantControlFragment's static tank-error handler.
 */
package com.melrivex.zgsc.fragment.button;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class TanksLayoutErrorLambda implements OnError {
    /**
     * Only the layout is kept, so the handler receives no fragment instance and can act only on
     * this layout.
     */
    private final RefreshLayout layout;
    
    public TanksLayoutErrorLambda(RefreshLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public final void onError(ErrorInfo error) {
        IntelligantControlFragment.handleTanksError(layout, error);
    }
}
