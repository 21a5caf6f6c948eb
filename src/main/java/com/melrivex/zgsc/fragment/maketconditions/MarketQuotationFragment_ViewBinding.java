/*
 * Binds MarketQuotationFragment's recyclerView, refreshLayout and multipleStatusView fields to the
 * views with the matching ids in source. Any missing or wrongly typed view makes
 * findRequiredViewAsType throw before initData can use these fields. unbind reverses the binding
 * by nulling all three fields.
 */
package com.melrivex.zgsc.fragment.maketconditions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class MarketQuotationFragment_ViewBinding implements Unbinder {
  private MarketQuotationFragment target;

  @UiThread
  public MarketQuotationFragment_ViewBinding(MarketQuotationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketQuotationFragment target = this.target;
    // Clearing target first makes a repeated unbind throw, so the fields are nulled exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
