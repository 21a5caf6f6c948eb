/*
 * Links a conversation row holder to its views. ButterKnife.bind creates this binding, which fills
 * nine holder fields from the row view by id: avatar, name, time, mention label, message state
 * icon, message text, a drag badge and two XUIAlpha layouts. unbind nulls those same fields once,
 * so the holder no longer references the row's views.
 */
package com.melrivex.zgsc.adapter.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.DragBadgeView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public class EaseConversationRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EaseConversationRecyclerAdapter.ViewHolder target;

  @UiThread
  public EaseConversationRecyclerAdapter$ViewHolder_ViewBinding(
      EaseConversationRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of a different class makes the
    // constructor fail with an exception instead of leaving a null field.
    target.userTx = Utils.findRequiredViewAsType(source, R.id.user_tx, "field 'userTx'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mentioned = Utils.findRequiredViewAsType(source, R.id.mentioned, "field 'mentioned'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.msg_state, "field 'msgState'", ImageView.class);
    target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragBadgeView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", XUIAlphaLinearLayout.class);
    // itemLayout and listIteaseLayout have the same class but come from different ids, item_layout
    // and list_itease_layout.
    target.listIteaseLayout = Utils.findRequiredViewAsType(source, R.id.list_itease_layout, "field 'listIteaseLayout'", XUIAlphaLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseConversationRecyclerAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields set in the constructor are nulled here, and a field added there needs a
    // matching line here.
    target.userTx = null;
    target.name = null;
    target.time = null;
    target.mentioned = null;
    target.msgState = null;
    target.itemMsg = null;
    target.dragView = null;
    target.itemLayout = null;
    target.listIteaseLayout = null;
  }
}
