/*
 * Assigns UserInfoHomeFragment's recycler field from the source view by id and type;
 * findRequiredViewAsType throws if that view is missing or of the wrong type. unbind() nulls the
 * field again.
 */
package com.melrivex.zgsc.fragment.userinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class UserInfoHomeFragment_ViewBinding implements Unbinder {
  private UserInfoHomeFragment target;

  @UiThread
  public UserInfoHomeFragment_ViewBinding(UserInfoHomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoHomeFragment target = this.target;
    // unbind() nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
