/*
 * Fills the picture strip, album link and send button fields of a
 * ChatCustomImageAdapter.ViewHolder from its row view, and nulls them on unbind. The constructor
 * does all lookups together. A binding can be released only once, since unbind clears its target
 * and throws if it is already cleared.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class ChatCustomImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatCustomImageAdapter.ViewHolder target;

  @UiThread
  public ChatCustomImageAdapter$ViewHolder_ViewBinding(ChatCustomImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pictureRV = Utils.findRequiredViewAsType(source, R.id.pictureRV, "field 'pictureRV'", RecyclerView.class);
    target.albumTV = Utils.findRequiredViewAsType(source, R.id.albumTV, "field 'albumTV'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCustomImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of touching the holder again.
    this.target = null;

    target.pictureRV = null;
    target.albumTV = null;
    target.btnSend = null;
  }
}
