/*
 * Binds the five views of the comment section row to the fields of
 * UserInfoCommentAdapter.ViewHolder by resource ID, and clears them on unbind. unbind nulls the
 * holder reference first, so calling it twice throws.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CommentLayout;
import com.melrivex.zgsc.widget.CustomItemLinearLayout;

public class UserInfoCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserInfoCommentAdapter.ViewHolder target;

  @UiThread
  public UserInfoCommentAdapter$ViewHolder_ViewBinding(UserInfoCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: an ID missing from userinfo_comment_item_layout, or a view of another type,
    // throws with the quoted field named in the message.
    target.topItemLayout = Utils.findRequiredViewAsType(source, R.id.top_item_layout, "field 'topItemLayout'", CustomItemLinearLayout.class);
    target.commentListLayout = Utils.findRequiredViewAsType(source, R.id.comment_list_layout, "field 'commentListLayout'", CommentLayout.class);
    target.commentType = Utils.findRequiredViewAsType(source, R.id.comment_type, "field 'commentType'", TextView.class);
    target.continueText = Utils.findRequiredViewAsType(source, R.id.continue_text, "field 'continueText'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after the shared reference is nulled.
    UserInfoCommentAdapter.ViewHolder target = this.target;
    // Second unbind on the same binding ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topItemLayout = null;
    target.commentListLayout = null;
    target.commentType = null;
    target.continueText = null;
    target.itemLayout = null;
  }
}
