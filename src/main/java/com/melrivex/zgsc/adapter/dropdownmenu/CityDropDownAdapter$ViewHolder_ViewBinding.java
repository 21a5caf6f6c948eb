/*
 * Links the city row holder to its row view: ButterKnife.bind in the holder's constructor creates
 * this binding, which finds the TextView with id text and stores it in mText, and unbind later
 * drops that reference.
 */
package com.melrivex.zgsc.adapter.dropdownmenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class CityDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityDropDownAdapter.ViewHolder target;

  @UiThread
  public CityDropDownAdapter$ViewHolder_ViewBinding(CityDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: if the row has no view with id text, or it is not a TextView, binding
    // fails with an exception rather than leaving mText null.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDropDownAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because target is cleared first and a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
