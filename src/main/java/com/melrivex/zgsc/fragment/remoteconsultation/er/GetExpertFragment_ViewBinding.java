/*
 * Fills GetExpertFragment's two view fields from a given root view and clears them again on
 * unbind, following Butter Knife's Unbinder contract.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.indexableListView.IndexableListView;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class GetExpertFragment_ViewBinding implements Unbinder {
  private GetExpertFragment target;

  @UiThread
  public GetExpertFragment_ViewBinding(GetExpertFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'mListView'", IndexableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetExpertFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.mListView = null;
  }
}
