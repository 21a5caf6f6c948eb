/*
 * Wires each view field of an add-friends row holder to the matching child of the inflated row,
 * and later clears those fields again. The constructor runs once per holder against the row's root
 * view and must finish before any field is read. unbind reverses it and can succeed only once.
 */
package com.melrivex.zgsc.adapter.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.SmoothCheckBox;

/**
 * Keeps the holder in target so unbind knows which object to clear; a null target marks the
 * binding as already released.
 */
public class MsgAddFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgAddFriendsAdapter.ViewHolder target;

  @UiThread
  public MsgAddFriendsAdapter$ViewHolder_ViewBinding(MsgAddFriendsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view's class, and throws if the id is
    // absent or the view has another type. The row layout must therefore contain all thirteen ids
    // below for the holder to be built at all.
    target.headCheckBox = Utils.findRequiredViewAsType(source, R.id.head_check_box, "field 'headCheckBox'", SmoothCheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.tabCheckBox = Utils.findRequiredViewAsType(source, R.id.tab_check_box, "field 'tabCheckBox'", SmoothCheckBox.class);
    target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'operationLayout'", RelativeLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before nulling the views, so a second unbind
    // call hits the null check and throws instead of running again.
    MsgAddFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the holder from keeping the row's views reachable after
    // unbinding.
    target.headCheckBox = null;
    target.tv1 = null;
    target.topLayout = null;
    target.tabCheckBox = null;
    target.tabText = null;
    target.tabLayout = null;
    target.icon = null;
    target.userid = null;
    target.title = null;
    target.addBtn = null;
    target.tipText = null;
    target.operationLayout = null;
    target.itemLayout = null;
  }
}
