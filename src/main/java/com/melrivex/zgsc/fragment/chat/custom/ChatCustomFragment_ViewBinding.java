/*
 * Connects the four view fields of a ChatCustomFragment to views found by id under a given root
 * view, and sets them back to null on unbind. All lookups happen at once in the constructor.
 * unbind can run only once per binding, because it clears the stored target and a second call
 * throws.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;

public class ChatCustomFragment_ViewBinding implements Unbinder {
  private ChatCustomFragment target;

  @UiThread
  public ChatCustomFragment_ViewBinding(ChatCustomFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text only names the field in the error raised when the view is missing.
    target.chatRecorclayout = Utils.findRequiredViewAsType(source, R.id.chat_recorclayout, "field 'chatRecorclayout'", ChatCustomRecordLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", ChatCustomInputLayout.class);
    target.chatMenu = Utils.findRequiredViewAsType(source, R.id.chat_menu, "field 'chatMenu'", ChatCustomMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecorclayout = null;
    target.refreshLayout = null;
    target.chatInput = null;
    target.chatMenu = null;
  }
}
