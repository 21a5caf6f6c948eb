/*
 * Binds BreedSelectFragment's linkage field to the R.id.linkage view in the given root, cast to
 * CustomLinkageRecyclerView, and clears it again on unbind. unbind may run only once: a second
 * call throws, because the target reference was already dropped.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CustomLinkageRecyclerView;

public class BreedSelectFragment_ViewBinding implements Unbinder {
  private BreedSelectFragment target;

  @UiThread
  public BreedSelectFragment_ViewBinding(BreedSelectFragment target, View source) {
    this.target = target;

    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", CustomLinkageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreedSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkage = null;
  }
}
