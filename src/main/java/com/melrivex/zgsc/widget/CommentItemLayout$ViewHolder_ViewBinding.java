/*
 * Connects the twelve view fields of CommentItemLayout.ViewHolder to the views of one comment item
 * and releases them again. The constructor stores the holder, then resolves each id in the source
 * view and casts it to the field's type. A missing id or a view of another class stops binding
 * with an error that names the field. unbind drops the holder reference before clearing the
 * fields.
 */
package com.melrivex.zgsc.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.specialView.SpecialButton;

public class CommentItemLayout$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind, and that null is what marks the bindings
     * as cleared.
     */
    private CommentItemLayout.ViewHolder target;

    @UiThread
    public CommentItemLayout$ViewHolder_ViewBinding(CommentItemLayout.ViewHolder target, View source) {
        this.target = target;

        // The logo is cast to CircleImageView and the like control to SpecialButton, so the layout
        // must use those view classes for these ids.
        target.commentItemLogo = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'commentItemLogo'", CircleImageView.class);
        target.commentItemUserName = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'commentItemUserName'", TextView.class);
        target.commentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'commentItemTime'", TextView.class);
        target.likeBtn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'likeBtn'", SpecialButton.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.commentType = Utils.findRequiredViewAsType(source, R.id.comment_type, "field 'commentType'", TextView.class);
        target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", ImageView.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
        target.commentLayoutBtn = Utils.findRequiredViewAsType(source, R.id.comment_layout_btn, "field 'commentLayoutBtn'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentItemLayout.ViewHolder target = this.target;
        // A second unbind throws here instead of clearing an already cleared holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentItemLogo = null;
        target.commentItemUserName = null;
        target.commentItemTime = null;
        target.likeBtn = null;
        target.tvCommentContent = null;
        target.recyclerComment = null;
        target.commentLayout = null;
        target.commentType = null;
        target.commentImg = null;
        target.commentNum = null;
        target.commentLayoutBtn = null;
        target.layout = null;
    }
}
