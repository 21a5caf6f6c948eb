package com.melrivex.zgsc.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

/**
 * Binds WebDetailFragment's WebView field to the view with id webView in the source, and nulls it
 * on unbind.
 */
public class WebDetailFragment_ViewBinding implements Unbinder {
  private WebDetailFragment target;

  @UiThread
  public WebDetailFragment_ViewBinding(WebDetailFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDetailFragment target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
