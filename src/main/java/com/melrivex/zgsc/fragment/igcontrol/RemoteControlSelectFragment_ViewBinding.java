/*
 * Finds the device list, the select-all box and the status view of RemoteControlSelectFragment's
 * layout and stores them in its fields. Each lookup throws with the field's name if the id is
 * missing or the view has another type. The fragment uses multipleStatusView from initArguments
 * onward, so binding must happen first. unbind clears the three fields and throws if called twice.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class RemoteControlSelectFragment_ViewBinding implements Unbinder {
  private RemoteControlSelectFragment target;

  @UiThread
  public RemoteControlSelectFragment_ViewBinding(RemoteControlSelectFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.remote_control_list_view_main, "field 'mListView'", ListView.class);
    target.selectAllCb = Utils.findRequiredViewAsType(source, R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteControlSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.selectAllCb = null;
    target.multipleStatusView = null;
  }
}
