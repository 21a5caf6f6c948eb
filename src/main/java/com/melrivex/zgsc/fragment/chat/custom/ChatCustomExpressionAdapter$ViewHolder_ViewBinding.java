/*
 * Binds the emoji menu and its surrounding LinearLayout for a ChatCustomExpressionAdapter holder,
 * and nulls both on unbind.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.melrivex.zgsc.R;

public class ChatCustomExpressionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatCustomExpressionAdapter.ViewHolder target;

  @UiThread
  public ChatCustomExpressionAdapter$ViewHolder_ViewBinding(ChatCustomExpressionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the panel layout
    // must contain both R.id.emojicon and R.id.layout.
    target.emojicon = Utils.findRequiredViewAsType(source, R.id.emojicon, "field 'emojicon'", EaseEmojiconMenu.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCustomExpressionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojicon = null;
    target.layout = null;
  }
}
