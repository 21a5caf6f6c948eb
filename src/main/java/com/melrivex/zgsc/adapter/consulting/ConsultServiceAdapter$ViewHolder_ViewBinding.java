/*
 * Fills and clears the two view fields of ConsultServiceAdapter.ViewHolder: the
 * CustomItemLinearLayout item and its clickable outer LinearLayout. The lookups throw if either id
 * is missing or has another type. unbind sets both fields to null and throws on a second call.
 */
package com.melrivex.zgsc.adapter.consulting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CustomItemLinearLayout;

public class ConsultServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultServiceAdapter.ViewHolder target;

  @UiThread
  public ConsultServiceAdapter$ViewHolder_ViewBinding(ConsultServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", CustomItemLinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultServiceAdapter.ViewHolder target = this.target;
    // this.target is cleared first, so any later unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.layout = null;
  }
}
