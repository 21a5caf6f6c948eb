/*
 * Adapts the OnError callback to CurFishInfoFragment by handing each error, together with the
 * fragment captured here, to its static first-page handler.
 */
package com.melrivex.zgsc.fragment.button;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

// 创建Lambda表达式实现类
public final class FirstPageErrorLambda implements OnError {
    private final CurFishInfoFragment fragment;
    
    public FirstPageErrorLambda(CurFishInfoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(ErrorInfo error) {
        // The fragment is passed explicitly because the handler is static.
        CurFishInfoFragment.handleFirstPageError(fragment, error);
    }
}
