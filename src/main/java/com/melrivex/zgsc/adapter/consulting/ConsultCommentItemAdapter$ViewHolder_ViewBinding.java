/*
 * ButterKnife binding for ConsultCommentItemAdapter.ViewHolder. The constructor finds the required
 * CommentItemLayout by id in the source view and assigns it to the holder. unbind clears both that
 * field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.melrivex.zgsc.adapter.consulting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CommentItemLayout;

public class ConsultCommentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultCommentItemAdapter.ViewHolder target;

  @UiThread
  public ConsultCommentItemAdapter$ViewHolder_ViewBinding(ConsultCommentItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is absent or is not a CommentItemLayout.
    target.commentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'commentItemContent'", CommentItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultCommentItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the null check above.
    this.target = null;

    target.commentItemContent = null;
  }
}
