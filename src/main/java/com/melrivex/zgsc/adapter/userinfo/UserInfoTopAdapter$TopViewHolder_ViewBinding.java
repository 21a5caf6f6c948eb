/*
 * Wires each field of a UserInfoTopAdapter.TopViewHolder to its view inside the holder's inflated
 * layout, and later releases those references. The constructor looks up eleven views by resource
 * id under the given source view, checks each one against its expected class, and stores it
 * straight into the matching holder field. unbind then nulls the same fields and drops the holder,
 * so it can run only once.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;

public class UserInfoTopAdapter$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private UserInfoTopAdapter.TopViewHolder target;

  @UiThread
  public UserInfoTopAdapter$TopViewHolder_ViewBinding(UserInfoTopAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent under source or
    // the view is not of the given class, so a layout mismatch surfaces here instead of as a later
    // null pointer.
    target.userTx = Utils.findRequiredViewAsType(source, R.id.user_tx, "field \'userTx\'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field \'userName\'", TextView.class);
    target.userImproveInfo = Utils.findRequiredViewAsType(source, R.id.user_improve_info, "field \'userImproveInfo\'", TextView.class);
    target.userShop = Utils.findRequiredViewAsType(source, R.id.user_shop, "field \'userShop\'", TextView.class);
    target.titleUsernameLayout = Utils.findRequiredViewAsType(source, R.id.title_username_layout, "field \'titleUsernameLayout\'", LinearLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field \'userPhone\'", TextView.class);
    target.titlePhoneLayout = Utils.findRequiredViewAsType(source, R.id.title_phone_layout, "field \'titlePhoneLayout\'", LinearLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field \'nameLayout\'", LinearLayout.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field \'userInfoLayout\'", RelativeLayout.class);
    target.topRecyclerview = Utils.findRequiredViewAsType(source, R.id.top_recyclerview, "field \'topRecyclerview\'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field \'llContainer\'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoTopAdapter.TopViewHolder target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder outlive its views without keeping them reachable.
    target.userTx = null;
    target.userName = null;
    target.userImproveInfo = null;
    target.userShop = null;
    target.titleUsernameLayout = null;
    target.userPhone = null;
    target.titlePhoneLayout = null;
    target.nameLayout = null;
    target.userInfoLayout = null;
    target.topRecyclerview = null;
    target.llContainer = null;
  }
}
