/*
 * Binds the views of the row holder used by MsgBaseAdapter to the children of an inflated row, and
 * releases them again. Unlike the add-friends binding it reads a follow view and no userid view,
 * so the row layout it reads must carry the follow id.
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
 * Set from construction until the first unbind; null afterwards means the views were already
 * released.
 */
public class MsgBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgBaseAdapter.ViewHolder target;

  @UiThread
  public MsgBaseAdapter$ViewHolder_ViewBinding(MsgBaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // so binding fails at once on a layout missing any of these thirteen views.
    target.headCheckBox = Utils.findRequiredViewAsType(source, R.id.head_check_box, "field 'headCheckBox'", SmoothCheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.tabCheckBox = Utils.findRequiredViewAsType(source, R.id.tab_check_box, "field 'tabCheckBox'", SmoothCheckBox.class);
    target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'operationLayout'", RelativeLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the views are, so a repeat call throws at
    // the check rather than nulling the views twice.
    MsgBaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the holder with no references into the released row.
    target.headCheckBox = null;
    target.tv1 = null;
    target.topLayout = null;
    target.tabCheckBox = null;
    target.tabText = null;
    target.tabLayout = null;
    target.icon = null;
    target.title = null;
    target.addBtn = null;
    target.tipText = null;
    target.follow = null;
    target.operationLayout = null;
    target.itemLayout = null;
  }
}
