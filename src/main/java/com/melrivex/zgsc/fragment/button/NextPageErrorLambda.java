/*
 * Routes errors to CurFishInfoFragment's next-page handler, kept apart from the first-page one,
 * passing along the fragment captured at construction.
 */
package com.melrivex.zgsc.fragment.button;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class NextPageErrorLambda implements OnError {
    private final CurFishInfoFragment fragment;
    
    public NextPageErrorLambda(CurFishInfoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(ErrorInfo error) {
        // The static handler receives the fragment as an argument.
        CurFishInfoFragment.handleNextPageError(fragment, error);
    }
}
