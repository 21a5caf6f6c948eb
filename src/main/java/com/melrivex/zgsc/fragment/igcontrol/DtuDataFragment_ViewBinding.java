/*
 * Binds the fragment's three annotated view fields by id from the inflated layout, and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or of another type. unbind
 * may run only once, and a second call throws IllegalStateException.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class DtuDataFragment_ViewBinding implements Unbinder {
  private DtuDataFragment target;

  @UiThread
  public DtuDataFragment_ViewBinding(DtuDataFragment target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DtuDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a repeated unbind be detected by the null check
    // above.
    this.target = null;

    target.multipleStatusView = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
