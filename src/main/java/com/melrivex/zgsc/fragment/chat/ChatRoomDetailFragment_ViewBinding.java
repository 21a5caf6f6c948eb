/*
 * Looks up the toolbar for a ChatRoomDetailFragment and stores it in its mToolbar field, then
 * clears that field again on unbind.
 */
package com.melrivex.zgsc.fragment.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class ChatRoomDetailFragment_ViewBinding implements Unbinder {
  private ChatRoomDetailFragment target;

  @UiThread
  public ChatRoomDetailFragment_ViewBinding(ChatRoomDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.toolbar is absent or is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomDetailFragment target = this.target;
    // Unbinding twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
