/*
 * Binds the four views of the voice-menu item to the ViewHolder's fields by id and clears them
 * again on unbind. Binding and unbinding must happen once each, in that order.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class ChatCustomVoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatCustomVoiceAdapter.ViewHolder holder;

  @UiThread
  public ChatCustomVoiceAdapter$ViewHolder_ViewBinding(ChatCustomVoiceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    holder.tipImage = Utils.findRequiredViewAsType(source, R.id.tip_image, "field 'tipImage'", LinesVoiceView.class);
    holder.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", DLRoundImageView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    holder.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCustomVoiceAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws instead of clearing twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so this binding keeps nothing
    // alive afterwards.
    this.holder = null;

    holder.tipImage = null;
    holder.btnVoice = null;
    holder.tvContent = null;
    holder.layout = null;
  }
}
