package com.melrivex.zgsc.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

/**
 * Binds WebDetailActivity's toolbar and back-button fields to views found by id in the given
 * source view, and clears them again on unbind.
 */
public class WebDetailActivity_ViewBinding implements Unbinder {
  private WebDetailActivity target;

  @UiThread
  public WebDetailActivity_ViewBinding(WebDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'goBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDetailActivity target = this.target;
    // Unbinding works only once: the target is dropped, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.goBack = null;
  }
}
