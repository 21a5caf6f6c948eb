/*
 * Binds the tvContent text view for a ChatCustomAdapter1 row holder and releases it on unbind.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class ChatCustomAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private ChatCustomAdapter1.ViewHolder target;

  @UiThread
  public ChatCustomAdapter1$ViewHolder_ViewBinding(ChatCustomAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks R.id.tvContent or if that view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCustomAdapter1.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
