/*
 * Binds the fragment's fields to views found by id in the source view and fails when a required
 * view is missing or of the wrong type. Both action-bar icons are wired to onViewClicked through
 * debouncing click listeners. unbind reverses this: it clears the fragment's fields and the two
 * listeners, and a second call throws.
 */
package com.melrivex.zgsc.fragment.button;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;

public class IntelligantControlFragment_ViewBinding implements Unbinder {
  private IntelligantControlFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View backView;

  private View rightView;

  @UiThread
  public IntelligantControlFragment_ViewBinding(final IntelligantControlFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is looked up once and cast separately, because the same view also needs a click
    // listener.
    view = Utils.findRequiredView(source, R.id.actionbar_iv_left, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_iv_left, "field 'actionbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_iv_right, "field 'actionbarRight' and method 'onViewClicked'");
    target.actionbarRight = Utils.castView(view, R.id.actionbar_iv_right, "field 'actionbarRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligantControlFragment target = this.target;
    // Since target is cleared below, a repeated unbind fails here instead of working on a detached
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops later clicks from reaching the fragment through the old
    // binding.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
