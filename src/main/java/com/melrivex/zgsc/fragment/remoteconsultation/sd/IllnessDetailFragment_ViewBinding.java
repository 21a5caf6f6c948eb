/*
 * Binds IllnessDetailFragment's title, type and WebView fields to their views by id, throwing if a
 * view is missing or has another type; the WebView comes from the view with id container. unbind
 * nulls these fields and the target, and throws if called again, so the fragment must not use
 * these views after unbind.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class IllnessDetailFragment_ViewBinding implements Unbinder {
    private IllnessDetailFragment target;

    @UiThread
    public IllnessDetailFragment_ViewBinding(IllnessDetailFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_disease_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_disease_type, "field 'tvType'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IllnessDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvType = null;
        target.mWebView = null;
    }
}
