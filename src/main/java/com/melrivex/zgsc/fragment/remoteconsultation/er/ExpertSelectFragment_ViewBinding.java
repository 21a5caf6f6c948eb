/*
 * Binds the fragment's drop-down menu field to the ddm_content view found in the given source
 * view. Binding throws if that view is missing or has the wrong type. unbind clears the field and
 * throws IllegalStateException if it is called again.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CustomDropDownMenu;

public class ExpertSelectFragment_ViewBinding implements Unbinder {
  private ExpertSelectFragment target;

  @UiThread
  public ExpertSelectFragment_ViewBinding(ExpertSelectFragment target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.ddm_content, "field 'mDropDownMenu'", CustomDropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
