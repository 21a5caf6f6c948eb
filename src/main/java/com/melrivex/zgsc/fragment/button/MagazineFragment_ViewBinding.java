/*
 * Finds the three views that MagazineFragment needs in the inflated layout and writes them into
 * its fields. unbind later sets them back to null.
 */
package com.melrivex.zgsc.fragment.button;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class MagazineFragment_ViewBinding implements Unbinder {
  private MagazineFragment target;

  @UiThread
  public MagazineFragment_ViewBinding(MagazineFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType is expected to throw if the id is missing or has the wrong type, so a layout change
    // shows up when the fragment is bound.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks these bindings as released before the fragment's fields are
    // cleared.
    this.target = null;

    target.multipleStatusView = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
