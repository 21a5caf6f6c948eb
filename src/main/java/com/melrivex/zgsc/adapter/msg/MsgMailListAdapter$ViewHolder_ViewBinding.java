/*
 * Binds the sixteen view fields of MsgMailListAdapter.ViewHolder, the holder for ordinary mail
 * rows, to views looked up by resource id under the row's root view, and clears them on unbind. It
 * follows the same pattern as the official-row binding. It also covers the delete text, the slip
 * and operation layouts, the add, tip and follow texts and the swipe layout. The constructor must
 * run before unbind, and unbind may run only once.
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
import com.melrivex.zgsc.widget.sideslip.SwipeListLayout;

public class MsgMailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null only after unbind, which is how a repeated unbind is detected.
   */
  private MsgMailListAdapter.ViewHolder target;

  @UiThread
  public MsgMailListAdapter$ViewHolder_ViewBinding(MsgMailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain every id listed here with a view of
    // the given type. This holds even for views the adapter never touches, or binding fails when
    // the holder is created.
    target.headCheckBox = Utils.findRequiredViewAsType(source, R.id.head_check_box, "field 'headCheckBox'", SmoothCheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.tabCheckBox = Utils.findRequiredViewAsType(source, R.id.tab_check_box, "field 'tabCheckBox'", SmoothCheckBox.class);
    target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.slipLayout = Utils.findRequiredViewAsType(source, R.id.slip_layout, "field 'slipLayout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'operationLayout'", RelativeLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    // The view with this id has to be a SwipeListLayout, not just any container, for the typed
    // lookup to succeed.
    target.swipelistlayout = Utils.findRequiredViewAsType(source, R.id.swipelistlayout, "field 'swipelistlayout'", SwipeListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgMailListAdapter.ViewHolder target = this.target;
    // Throws on a second call. The holder stays reachable through the local copy while its fields
    // are cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the holder drops its views; a field added above
    // needs a matching line here.
    target.headCheckBox = null;
    target.tv1 = null;
    target.topLayout = null;
    target.tabCheckBox = null;
    target.tabText = null;
    target.tabLayout = null;
    target.tvDelete = null;
    target.slipLayout = null;
    target.icon = null;
    target.title = null;
    target.addBtn = null;
    target.tipText = null;
    target.follow = null;
    target.operationLayout = null;
    target.itemLayout = null;
    target.swipelistlayout = null;
  }
}
