/*
 * Binds five ExpertDetailFragment fields to views found in the given root: the list, the refresh
 * layout, the toolbar, and the toolbar's back icon and title. Each view is cast to its field's
 * type. unbind clears all five fields and drops the target, so a second unbind call throws.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;

public class ExpertDetailFragment_ViewBinding implements Unbinder {
  private ExpertDetailFragment target;

  @UiThread
  public ExpertDetailFragment_ViewBinding(ExpertDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back icon and the title come from the toolbar_back and toolbar_title ids, under
    // different field names.
    target.goBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'goBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target and then nulling it makes a repeated unbind fail instead of silently
    // clearing nothing.
    ExpertDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.goBack = null;
    target.title = null;
  }
}
