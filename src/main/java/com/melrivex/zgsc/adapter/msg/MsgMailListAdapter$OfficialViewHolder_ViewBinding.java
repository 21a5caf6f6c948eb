/*
 * Binds the nine view fields of a MsgMailListAdapter.OfficialViewHolder to views looked up by
 * resource id under a given root view, and clears them again. The constructor fills every field
 * and remembers the holder. unbind then nulls the same nine fields and forgets the holder, so it
 * can run only once per binding.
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

public class MsgMailListAdapter$OfficialViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind resets it to null, and unbind uses that
   * null to detect a second call.
   */
  private MsgMailListAdapter.OfficialViewHolder target;

  @UiThread
  public MsgMailListAdapter$OfficialViewHolder_ViewBinding(MsgMailListAdapter.OfficialViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up the view and checks its type against the class given, so changing a field
    // type here needs a matching layout change.
    target.headCheckBox = Utils.findRequiredViewAsType(source, R.id.head_check_box, "field 'headCheckBox'", SmoothCheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.tabCheckBox = Utils.findRequiredViewAsType(source, R.id.tab_check_box, "field 'tabCheckBox'", SmoothCheckBox.class);
    target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgMailListAdapter.OfficialViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing. The
    // local copy taken above keeps the holder reachable while its fields are cleared after
    // this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so a field added there needs a matching
    // line here.
    target.headCheckBox = null;
    target.tv1 = null;
    target.topLayout = null;
    target.tabCheckBox = null;
    target.tabText = null;
    target.tabLayout = null;
    target.icon = null;
    target.title = null;
    target.itemLayout = null;
  }
}
