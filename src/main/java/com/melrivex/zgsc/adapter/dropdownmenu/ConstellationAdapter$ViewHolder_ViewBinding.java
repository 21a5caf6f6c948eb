/*
 * Links the constellation row holder to its row view: ButterKnife.bind in the holder's constructor
 * creates this binding, which finds the TextView with id text and stores it in mText, and unbind
 * drops that reference again.
 */
package com.melrivex.zgsc.adapter.dropdownmenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class ConstellationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConstellationAdapter.ViewHolder target;

  @UiThread
  public ConstellationAdapter$ViewHolder_ViewBinding(ConstellationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: a missing view with id text, or one that is not a TextView, makes binding
    // fail with an exception.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because target is cleared first and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
