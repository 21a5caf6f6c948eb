/*
 * Renders consultation comments as vlayout rows. Each row is a CommentItemLayout filled from one
 * ConsultCommentBean and its replies, and its clicks are forwarded to a CommentOnClickListener. A
 * long press on a comment or reply whose name matches the user info loaded at construction records
 * it as the selection and opens an operation dialog; for anyone else's text the long press just
 * copies it. The dialog calls back onItemClick, which copies the selected text or asks the
 * listener to delete it. The host then calls removeComment or removeReply to drop that same
 * selection from the list. Once there are at least five comments, the row count is capped by
 * maxShowCount.
 */
package com.melrivex.zgsc.adapter.consulting;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;
import com.melrivex.zgsc.bean.consulting.ConsultCommentBean;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.widget.CommentItemLayout;
import com.melrivex.zgsc.widget.CommentOperationDialog;
import com.melrivex.zgsc.widget.specialView.SpecialButton;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯评论item适配器
 */
public class ConsultCommentItemAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>
        implements CommentOperationDialog.Builder.DialogClickEvent {

    /**
     * Handed to vlayout through onCreateLayoutHelper to place these rows.
     */
    private LinearLayoutHelper layoutHelper;

    private String tag = getClass().getSimpleName();

    /**
     * Used to inflate rows and to resolve strings for labels and toasts.
     */
    private Context context;

    //评论实体类
    private List<ConsultCommentBean> comments;

    //最大展示个数
    private int maxShowCount = 5;

    //点击监听器
    private CommentOnClickListener listener;

    //操作删除弹框类
    private CommentOperationDialog operationDialog;

    //用户信息实体
    private UserInfoEntity userInfo;

    //选中的评论item位置
    private int selectedPosition;

    //当前被选中的评论
    private ConsultCommentBean selectedComment;

    //当前是否是回复被选中了
    private boolean isReplySelected;

    /**
     * Set only by a reply long press, and read only while isReplySelected is true.
     */
    private ChildrenBean selectedReply;

    /**
     * id is the string resource of the chosen operation, one of the two passed to the dialog in
     * the constructor; the dialog is dismissed before acting.
     */
    @Override
    public void onItemClick(View v, int id) {
        switch (id) {
            case R.string.comment_delete:
                operationDialog.dismiss();
                deleteSelected();
                break;
            case R.string.comment_copy:
                operationDialog.dismiss();
                // Copies from whichever item was set last by onLayoutLongClick or onItemLongClick.
                if (isReplySelected){
                    Utils.copyText(selectedReply.getContent());
                }else {
                    Utils.copyText(selectedComment.getContent());
                }
                break;
        }
    }

    /**
     * 点击删除的回调
     *
     */
    private void deleteSelected() {
        // An item with an empty id is never passed to the listener; instead a toast asks the user
        // to refresh before deleting.
        if (isReplySelected) {
            if (!StringUtils.isEmpty(selectedReply.getId()))
                listener.onDeleteReply(selectedComment, selectedReply);
            else
                ToastUtils.showText("请刷新后再删除");
        } else {
            if (!StringUtils.isEmpty(selectedComment.getId()))
                listener.onDeleteComment(selectedComment);
            else
                ToastUtils.showText("请刷新后再删除");

        }
    }

    /**
     * 删除评论
     */
    public void removeComment() {
        // Removes the entry matching selectedComment and refreshes every row, because the rows
        // below it move up.
        comments.remove(selectedComment);
        notifyDataSetChanged();
        ToastUtils.showText(context.getString(R.string.msg_success_delete));
    }

    /**
     * 删除回复
     */
    public void removeReply() {
        // The reply is removed from its parent's children, so only the parent's row, stored when
        // the long press happened, is refreshed.
        selectedComment.getChildren().remove(selectedReply);
        notifyItemChanged(selectedPosition);
        ToastUtils.showText(context.getString(R.string.msg_success_delete));
    }

    /**
     * 添加评论
     */
    public void addComment(ConsultCommentBean c) {
        Log.e(tag, "addComment: " + c);
        // Inserts at the top, so every row moves down by one.
        comments.add(0, c);
        // A full refresh is used because the insert at index 0 shifts every position.
        notifyDataSetChanged();
        ToastUtils.showText(context.getString(R.string.comment_success));

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever rows above it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type, so a holder is only reused for the same position; all
        // types still use one layout.
        return position;
    }


    /**
     * Receives row events; each callback carries the comment of the row and, where given, the
     * position captured when that row was bound.
     */
    public interface CommentOnClickListener {
        void onContentClick(int commentId, ConsultCommentBean consultCommentBean, Object o);

        void onNameClick(int replyId, ConsultCommentBean consultCommentBean, Object o);

        void onReleaseClick(ConsultCommentBean consultCommentBean, int position);

        void onLikeClick(ConsultCommentBean commentBean, SpecialButton button, boolean isChecked);

        void onCommentButtonClick(ConsultCommentBean consultCommentBean, int position);

        void onDeleteReply(ConsultCommentBean comment, ChildrenBean reply);

        void onDeleteComment(ConsultCommentBean comment);

    }

    public void setCommentOnClickListener(CommentOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * maxNum 0 removes the cap in getItemCount. User info is read once here, and the dialog is
     * built once with delete and copy options, using this adapter as its click handler. The
     * comments list is kept by reference.
     */
    public ConsultCommentItemAdapter(int maxNum, Context context, LinearLayoutHelper layoutHelper, List<ConsultCommentBean> comments) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.comments = comments;
        this.maxShowCount = maxNum;
        userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        operationDialog = new CommentOperationDialog.Builder(context)
                .setDialogClickEvent(this)
                .setOperations(new int[]{R.string.comment_delete, R.string.comment_copy})
                .create();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout.
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because getViewHolder always creates a ViewHolder, which extends
        // RecyclerViewHolder.
        bindViewHolder((RecyclerViewHolder) holder, position);
    }


    @NonNull
    public RecyclerViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.consult_comment_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            final ConsultCommentBean comment = comments.get(position);
            h.commentItemContent.setCommentTx("");
            h.commentItemContent.setCommentReleaseName(comment.getUserName());
            h.commentItemContent.setCommentReleaseTime(comment.getPublishDate());
            h.commentItemContent.setCommentReleaseContent(comment.getContent());
            // The browse count is always formatted as 0.
            h.commentItemContent.setCommentReleaseTypeStr(String.format(context.getString(R.string.consult_browse_num),
                    0));
            //不显示点赞
            h.commentItemContent.setLikeIsShow(false);
            // When there are no replies, the layout gets a fresh empty list rather than null.
            if (comment.getChildren() != null && comment.getChildren().size() > 0) {
                h.commentItemContent.setCommentReplyBeans(comment.getChildren());
            } else {
                h.commentItemContent.setCommentReplyBeans(new ArrayList<ChildrenBean>());
            }

            // A new click handler is set on every bind, capturing this bind's comment and
            // position.
            h.commentItemContent.setCommentContentOnClick(new CommentItemLayout.CommentContentOnClick() {
                @Override
                public void onContentClick(Object value, int itemPosition) {
                    listener.onContentClick(itemPosition, comment, value);
                    Log.e(tag, "setCommentOnClick: " + value.toString());
                }

                @Override
                public void onNameClick(Object value, int itemPosition) {
                    listener.onNameClick(itemPosition, comment, value);
                    Log.e(tag, "setCommentNameOnClick: " + value.toString());
                }

                @Override
                public void onButtonClick() {
                    listener.onCommentButtonClick(comment, position);
                    Log.e(tag, "setCommentBtnOnClick: ");
                }

                @Override
                public void onLayoutClick() {
                    listener.onReleaseClick(comment, position);
                    Log.e(tag, "setCommentReleaseOnClick: ");

                }

                @Override
                public void onLikeChanged(SpecialButton button, boolean isChecked) {
                    listener.onLikeClick(comment, button, isChecked);
                }

                //本人的评论弹出操作框，否则复制内容
                @Override
                public void onLayoutLongClick(View v, String name, String msg) {
                    // A long press on one's own comment needs saved user info with a matching full
                    // name, for example a name equal to getFullName(). Without user info, or with
                    // a mismatch, the text is copied instead.
                    if (userInfo != null) {
                        if (name.equals(userInfo.getFullName())) {
                            operationDialog.show();
                            selectedPosition = position;
                            selectedComment = comment;
                            isReplySelected = false;
                        } else {
                            Utils.copyText(msg);
                        }
                    } else {
                        Utils.copyText(msg);
                    }
                }

                @Override
                public void onItemLongClick(View v, ChildrenBean reply, String msg) {
                    if (userInfo != null) {
                        // For a reply, both the parent comment and the reply are recorded, so
                        // removeReply can find the reply inside its parent.
                        if (reply.getUserName().equals(userInfo.getFullName())) {
                            selectedComment = comment;
                            selectedReply = reply;
                            selectedPosition = position;
                            isReplySelected = true;
                            operationDialog.show();
                        } else {
                            Utils.copyText(msg);
                        }
                    } else {
                        Utils.copyText(msg);
                    }
                }


            });
        }
    }

    @Override
    public int getItemCount() {
        // With 3 comments the count is 3 whatever the cap. With 8 comments and a cap of 5 it is 5,
        // and with a cap of 0 it is 8. With 4 comments and a cap of 2 it is still 4, since the cap
        // only applies from five comments up.
        if (comments.size() < 5) {
            return comments.size();
        } else {
            if (maxShowCount == 0)
                return comments.size();
            else {
                return maxShowCount;
            }
        }
    }

    /**
     * 设置最大展示数量
     */
    public void setMaxShowCount(int maxShowCount) {
        // Setting 0 removes the cap once there are five or more comments.
        this.maxShowCount = maxShowCount;
        // The whole list is refreshed, since the item count may change.
        notifyDataSetChanged();

    }

    /**
     * commentItemContent is filled by ButterKnife.bind through the generated binding class.
     */
    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.comment_item_content)
        CommentItemLayout commentItemContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
