/*
 * Fills an EaseChatFragment's chat view fields from its inflated layout, and nulls them again on
 * unbind so the fragment stops referencing those views.
 */
package com.melrivex.zgsc.fragment.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.melrivex.zgsc.R;

public class EaseChatFragment_ViewBinding implements Unbinder {
  private EaseChatFragment target;

  @UiThread
  public EaseChatFragment_ViewBinding(EaseChatFragment target, View source) {
    this.target = target;

    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", EaseChatMessageList.class);
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", EaseVoiceRecorderView.class);
    // This view is kept as a plain View, so only its presence is checked, not its type.
    target.kickedForOfflineLayout = Utils.findRequiredView(source, R.id.layout_alert_kicked_off, "field 'kickedForOfflineLayout'");
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatFragment target = this.target;
    // A second unbind throws because target is already cleared; the local copy lets the fields be
    // nulled after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;
    target.voiceRecorderView = null;
    target.kickedForOfflineLayout = null;
    target.inputMenu = null;
  }
}
