/*
 * Fills the three view fields of MsgBaseFragment from the inflated layout and clears them again on
 * unbind.
 */
package com.melrivex.zgsc.fragment.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.EaseSearchTextView;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class MsgBaseFragment_ViewBinding implements Unbinder {
  private MsgBaseFragment target;

  @UiThread
  public MsgBaseFragment_ViewBinding(MsgBaseFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the message.
    target.easeSearch = Utils.findRequiredViewAsType(source, R.id.ease_search, "field 'easeSearch'", EaseSearchTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBaseFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easeSearch = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
  }
}
