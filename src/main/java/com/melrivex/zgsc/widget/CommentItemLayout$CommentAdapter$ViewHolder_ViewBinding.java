/*
 * Fills the three reply-row view fields of CommentItemLayout's adapter ViewHolder from a row view
 * and clears them again on unbind. The constructor looks up each view by id and casts it, failing
 * with the quoted field name if the view is missing or of another class. unbind works once: it
 * nulls target first, so a second call finds it null and throws.
 */
package com.melrivex.zgsc.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;

public class CommentItemLayout$CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentItemLayout.CommentAdapter.ViewHolder target;

    @UiThread
    public CommentItemLayout$CommentAdapter$ViewHolder_ViewBinding(CommentItemLayout.CommentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtCommentName = Utils.findRequiredViewAsType(source, R.id.txt_comment_name, "field 'txtCommentName'", TextView.class);
        target.txtCommentContent = Utils.findRequiredViewAsType(source, R.id.txt_comment_content, "field 'txtCommentContent'", TextView.class);
        target.commentListLayout = Utils.findRequiredViewAsType(source, R.id.comment_list_layout, "field 'commentListLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentItemLayout.CommentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCommentName = null;
        target.txtCommentContent = null;
        target.commentListLayout = null;
    }
}
