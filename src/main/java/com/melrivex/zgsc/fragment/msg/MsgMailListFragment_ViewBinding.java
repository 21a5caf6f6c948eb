/*
 * Butter Knife binding for MsgMailListFragment: the constructor looks up five required views by id
 * and assigns them to the fragment's fields. unbind clears those fields and drops the fragment, so
 * a second unbind call throws.
 */
package com.melrivex.zgsc.fragment.msg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.EaseSearchTextView;
import com.melrivex.zgsc.widget.EaseSidebar;

public class MsgMailListFragment_ViewBinding implements Unbinder {
  private MsgMailListFragment target;

  @UiThread
  public MsgMailListFragment_ViewBinding(MsgMailListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type; the string names
    // the field in that error.
    target.easeSearch = Utils.findRequiredViewAsType(source, R.id.ease_search, "field 'easeSearch'", EaseSearchTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text, "field 'dialogText'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", EaseSidebar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgMailListFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easeSearch = null;
    target.refreshLayout = null;
    target.dialogText = null;
    target.sidrbar = null;
    target.recyclerView = null;
  }
}
