/*
 * Adapts a MsgFragment to the OnError callback: it keeps the fragment passed to its constructor
 * and forwards each ErrorInfo, with that fragment, to a static MsgFragment handler.
 */
package com.melrivex.zgsc.fragment.msg;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final /* synthetic */ class _$$Lambda$MsgFragment$SGT4klpKI7WtR4Myojo5qYlfF7o implements OnError {
    private final /* synthetic */ MsgFragment f$0;

    public /* synthetic */ _$$Lambda$MsgFragment$SGT4klpKI7WtR4Myojo5qYlfF7o(MsgFragment msgFragment) {
        this.f$0 = msgFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MsgFragment._lambda$SGT4klpKI7WtR4Myojo5qYlfF7o(this.f$0, errorInfo);
    }
}
