/*
 * A vlayout DelegateAdapter section that shows one header row followed by one row for each entry
 * in the given list. getItemViewType gives position 0 the header type 0 and every other position
 * its own position as type. onCreateViewHolder maps type 0 to a TopViewHolder from
 * userinfo_home_top_item and every other type to an ItemViewHolder from userinfo_home_item.
 * ButterKnife fills both holders' fields in their constructors. When an item row is bound, its
 * comment layout receives the whole list and a callback that logs clicks.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.shuyu.gsyvideoplayer.video.CustomGSYVideoPlayer;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CommentLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.util.List;

public class UserHomePageAdapter<T> extends DelegateAdapter.Adapter {

    /**
     * Log tag; getSimpleName resolves on the runtime class, so a subclass logs under its own name.
     */
    private String tag = getClass().getSimpleName();
    /**
     * Returned from onCreateLayoutHelper; DelegateAdapter lays out this section with it.
     */
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * List reference as passed in, not a copy; getItemCount reads its size on every call, so a
     * null list makes getItemCount throw.
     */
    private List<T> items;

    /**
     * onCreateViewHolder compares incoming view types against this value, and only position 0 maps
     * to it.
     */
    private int topViewType = 0;
    private int itemViewType = 1;

    public UserHomePageAdapter(Context context, LayoutHelper layoutHelper, List<T> items) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 falls through to the item layout; for example, position 3 reports
        // type 3 and gets an ItemViewHolder.
        if (topViewType == viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so layout params are resolved.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userinfo_home_top_item, parent, false);
            return new TopViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userinfo_home_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder classes created above extend RecyclerViewHolder, so this cast holds for
        // every holder this adapter creates.
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;

        }
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The comment layout gets the entire list, not the element for this position, so every
            // item row is given the same data; the raw List cast drops the type parameter.
            itemViewHolder.commentListLayout.setCommentReplyBeans((List) items);
            // A new callback is created on each bind. Both handlers only log the clicked object's
            // toString at error level, so a null object would throw here.
            itemViewHolder.commentListLayout.setCommentContentOnClick(new CommentLayout.CommentContentOnClick() {
                @Override
                public void onReplyClick(Object o, int position) {
                    Log.e(tag, "setCommentOnClick: "+o.toString());
                }

                @Override
                public void onNameClick(Object o, int position) {
                    Log.e(tag, "setCommentNameOnClick: "+o.toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: with 3 items the count is 4, position 0 is the header and
        // positions 1 to 3 are item rows.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (0 == position) return topViewType;
        // Each item position becomes its own view type (for example, position 5 gives type 5).
        // Because RecyclerView recycles views per view type, an item holder is reused only for
        // that same position.
        return position;
    }

    /**
     * Callback shape carrying the holder, the item and its position.
     */
    public interface OnItemClickListener<T> {
        void onClick(RecyclerViewHolder holder, T item, int position);
    }


    /**
     * Holder for a post row; fields are package-private so the generated binding class can assign
     * them.
     */
    static class ItemViewHolder extends RecyclerViewHolder {
        @BindView(R.id.user_tx)
        CircleImageView userTx;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.title_username_layout)
        RelativeLayout titleUsernameLayout;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title_phone_layout)
        LinearLayout titlePhoneLayout;
        @BindView(R.id.name_layout)
        LinearLayout nameLayout;
        @BindView(R.id.user_info_layout)
        RelativeLayout userInfoLayout;
        @BindView(R.id.content_text)
        XUIAlphaTextView contentText;
        @BindView(R.id.gsyvideoplay)
        CustomGSYVideoPlayer gsyvideoplay;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.location_layout)
        LinearLayout locationLayout;
        @BindView(R.id.collection_img)
        ImageView collectionImg;
        @BindView(R.id.collection_num)
        TextView collectionNum;
        @BindView(R.id.collection_layout)
        LinearLayout collectionLayout;
        @BindView(R.id.like_img)
        ImageView likeImg;
        @BindView(R.id.like_num)
        TextView likeNum;
        @BindView(R.id.like_layout)
        LinearLayout likeLayout;
        @BindView(R.id.comment_img)
        ImageView commentImg;
        @BindView(R.id.comment_num)
        TextView commentNum;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.share_layout)
        LinearLayout shareLayout;
        @BindView(R.id.comment_list_layout)
        CommentLayout commentListLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind instantiates UserHomePageAdapter$ItemViewHolder_ViewBinding for
            // this holder, which looks up every field at once and throws if a view is missing.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the header row at position 0, with user details and three counter groups.
     */
    static class TopViewHolder extends RecyclerViewHolder {

        @BindView(R.id.user_tx)
        CircleImageView userTx;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.title_username_layout)
        RelativeLayout titleUsernameLayout;
        @BindView(R.id.user_introduce)
        TextView userIntroduce;
        @BindView(R.id.title_phone_layout)
        LinearLayout titlePhoneLayout;
        @BindView(R.id.name_layout)
        LinearLayout nameLayout;
        @BindView(R.id.user_info_layout)
        RelativeLayout userInfoLayout;
        @BindView(R.id.tv_fs_num)
        TextView tvFsNum;
        @BindView(R.id.tv_fs)
        TextView tvFs;
        @BindView(R.id.dot_fs)
        TextView dotFs;
        @BindView(R.id.layout_within_fs)
        RelativeLayout layoutWithinFs;
        @BindView(R.id.fs_layout)
        LinearLayout fsLayout;
        @BindView(R.id.tv_gz_num)
        TextView tvGzNum;
        @BindView(R.id.tv_gz)
        TextView tvGz;
        @BindView(R.id.dot_gz)
        TextView dotGz;
        @BindView(R.id.layout_within_gz)
        RelativeLayout layoutWithinGz;
        @BindView(R.id.layout_gz)
        LinearLayout layoutGz;
        @BindView(R.id.tv_collectCount)
        TextView tvCollectCount;
        @BindView(R.id.tv_qz)
        TextView tvQz;
        @BindView(R.id.dot_qz)
        TextView dotQz;
        @BindView(R.id.layout_within_qz)
        RelativeLayout layoutWithinQz;
        @BindView(R.id.qz_layout)
        LinearLayout qzLayout;

        TopViewHolder(View itemView) {
            super(itemView);
            // Binding runs here through UserHomePageAdapter$TopViewHolder_ViewBinding, so the
            // header layout must contain every ID listed below.
            ButterKnife.bind(this,itemView);
        }

    }

}
