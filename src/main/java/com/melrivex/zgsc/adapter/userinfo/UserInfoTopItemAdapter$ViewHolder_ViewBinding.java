/*
 * Looks up the four views of a UserInfoTopItemAdapter.ViewHolder by resource id under the given
 * source view, checks each one's class, and stores it in the holder's fields. unbind nulls those
 * fields and refuses a second call.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public class UserInfoTopItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserInfoTopItemAdapter.ViewHolder target;

  @UiThread
  public UserInfoTopItemAdapter$ViewHolder_ViewBinding(UserInfoTopItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rivItem = Utils.findRequiredViewAsType(source, R.id.riv_item, "field \'rivItem\'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field \'tvSubTitle\'", TextView.class);
    // Here ll_container must be an XUIAlphaLinearLayout, unlike the header's view with the same
    // id; each lookup runs only under its own inflated item.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field \'llContainer\'", XUIAlphaLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoTopItemAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.llContainer = null;
  }
}
