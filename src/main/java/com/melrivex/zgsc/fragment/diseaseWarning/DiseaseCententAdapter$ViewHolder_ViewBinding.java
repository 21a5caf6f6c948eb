/*
 * Looks up the three views of a header-row holder by id and fails at construction if any view is
 * missing or has the wrong type. unbind clears those references again.
 */
package com.melrivex.zgsc.fragment.diseaseWarning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CustomMaterialSpinner;

public class DiseaseCententAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiseaseCententAdapter.ViewHolder target;

  @UiThread
  public DiseaseCententAdapter$ViewHolder_ViewBinding(DiseaseCententAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The holder's spinner and text fields are assigned here, before any bind call reads them.
    target.editSpinner1 = Utils.findRequiredViewAsType(source, R.id.editSpinner1, "field 'editSpinner1'", CustomMaterialSpinner.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.editSpinner2 = Utils.findRequiredViewAsType(source, R.id.editSpinner2, "field 'editSpinner2'", CustomMaterialSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseCententAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSpinner1 = null;
    target.text1 = null;
    target.editSpinner2 = null;
  }
}
