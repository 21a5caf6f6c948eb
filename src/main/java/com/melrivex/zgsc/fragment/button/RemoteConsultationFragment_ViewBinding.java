/*
 * Looks up six views in RemoteConsultationFragment's layout: the list, the refresh layout, the
 * toolbar with its back icon and title, and the parallax image. It writes them into that
 * fragment's fields, and unbind sets them back to null.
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
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;

public class RemoteConsultationFragment_ViewBinding implements Unbinder {
  private RemoteConsultationFragment target;

  @UiThread
  public RemoteConsultationFragment_ViewBinding(RemoteConsultationFragment target, View source) {
    this.target = target;

    // If a view is missing or has a different type, the lookup fails, so changes to the layout
    // show up when the fragment is bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // goBack is bound to toolbar_back and title to toolbar_title, so the field names differ from
    // the layout ids.
    target.goBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'goBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteConsultationFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that was set in the constructor is cleared here, so the fragment does not keep
    // its views after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.goBack = null;
    target.title = null;
    target.parallax = null;
  }
}
