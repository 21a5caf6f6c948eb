/*
 * Attaches a debouncing click listener to the upload button in the fragment's view tree, which
 * forwards each click to DiagnosisOnlineFragment.onClick. The button is kept in a field so that
 * unbind can detach the listener later. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class DiagnosisOnlineFragment_ViewBinding implements Unbinder {
    private DiagnosisOnlineFragment target;

    @UiThread
    public DiagnosisOnlineFragment_ViewBinding(DiagnosisOnlineFragment target, View source) {
        this.target = target;

        // The id must be present in source, because findRequiredView fails when it is missing. The
        // string names the bound method and is used in that failure's message.
        view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The listener is detached before the reference is dropped, so that later taps on a
            // button that still exists can no longer reach the unbound fragment.
            this.view.setOnClickListener(null);
            this.view = null;
        }
    }

    private View view;
}
