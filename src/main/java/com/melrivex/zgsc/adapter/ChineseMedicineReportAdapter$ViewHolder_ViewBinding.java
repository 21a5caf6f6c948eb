package com.melrivex.zgsc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

/**
 * Fills a ChineseMedicineReportAdapter.ViewHolder's answer-text, checkbox and root-view fields
 * from the row view, and clears them on unbind.
 */
public class ChineseMedicineReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChineseMedicineReportAdapter.ViewHolder target;

  @UiThread
  public ChineseMedicineReportAdapter$ViewHolder_ViewBinding(ChineseMedicineReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvText'", TextView.class);
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
    // The root is looked up as a plain View with no cast, while the other two are checked against
    // their types; any missing id throws.
    target.rootView = Utils.findRequiredView(source, R.id.lv_root, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseMedicineReportAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.scb = null;
    target.rootView = null;
  }
}
