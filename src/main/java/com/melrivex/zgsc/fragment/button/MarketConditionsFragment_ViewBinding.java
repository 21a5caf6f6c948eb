/*
 * Finds the DropDownMenu with id ddm_content in the layout and stores it in
 * MarketConditionsFragment's mDropDownMenu field; unbind sets that field back to null.
 */
package com.melrivex.zgsc.fragment.button;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.spinner.DropDownMenu;

public class MarketConditionsFragment_ViewBinding implements Unbinder {
  private MarketConditionsFragment target;

  @UiThread
  public MarketConditionsFragment_ViewBinding(MarketConditionsFragment target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.ddm_content, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketConditionsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
