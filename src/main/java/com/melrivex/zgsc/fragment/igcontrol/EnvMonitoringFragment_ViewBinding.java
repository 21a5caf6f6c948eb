/*
 * Wires the monitoring fragment's five views by looking each one up by id in the inflated layout
 * and assigning it to the matching field. A missing view or one of the wrong type fails with a
 * message naming the field. unbind nulls every field; a second call throws.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.ezviz.EzvizView;

public class EnvMonitoringFragment_ViewBinding implements Unbinder {
  private EnvMonitoringFragment target;

  @UiThread
  public EnvMonitoringFragment_ViewBinding(EnvMonitoringFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_iv_left, "field 'actionbarBack'", ImageView.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.actionbarRight = Utils.findRequiredViewAsType(source, R.id.actionbar_iv_right, "field 'actionbarRight'", ImageView.class);
    target.ezvizView = Utils.findRequiredViewAsType(source, R.id.ezvizview, "field 'ezvizView'", EzvizView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvMonitoringFragment target = this.target;
    // Guards against unbinding twice; the target is cleared before its fields so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.ezvizView = null;
  }
}
