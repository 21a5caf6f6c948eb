/*
 * Shows people who can be added as contacts, one row per MsgAddFriendBean, as a vlayout
 * DelegateAdapter section laid out by a caller-supplied linear helper. RecyclerView asks for a row
 * through onCreateViewHolder, which inflates the add-friends layout. onBindViewHolder then casts
 * the item at that position to MsgAddFriendBean and fills in avatar, name and id. The add button
 * shows only while the bean's addFollow is -1; tapping it marks the bean, swaps the button for a
 * status tip and reports the tap to the listener, which must be set first.
 */
package com.melrivex.zgsc.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgAddFriendBean;
import com.melrivex.zgsc.utils.Constants;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.SmoothCheckBox;

import java.util.List;

/**
 * 添加联系人
 */

public  class MsgAddFriendsAdapter<T> extends DelegateAdapter.Adapter {
    private String className = getClass().getSimpleName();
    private LinearLayoutHelper layoutHelper;
    private int viewType;
    private Context context;
    /**
     * Held by reference, not copied, so getItemCount follows later changes to the caller's list;
     * every element must be a MsgAddFriendBean or bindItem throws a ClassCastException.
     */
    private List<T> items;   //添加联系人
    private boolean isEditing = false;
    private boolean isSelectAll = false;
    private boolean isChecked = false;  //单选
    public OnClickItemListener onClickItemListener;

    /**
     * items must be non-null, because getItemCount calls size() on it without a check.
     */
    public MsgAddFriendsAdapter(Context context, LinearLayoutHelper layoutHelper, int viewType, List<T> items) {
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.viewType = viewType;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createItemHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and uses parent only for layout params; attachToRoot
        // is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.msg_add_friends_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            //头像

            final MsgAddFriendBean bean = (MsgAddFriendBean) items.get(i);
            // Glide shows default_photo in the round icon while the head image loads.
            Glide.with(context).load(bean.getHeadImage()).placeholder(R.drawable.default_photo).into(holder.icon);
            holder.title.setText(bean.getFullName());
            holder.userid.setText(bean.getUserId());
            holder.addBtn.setText(context.getString(R.string.msg_apply_friends));
            // An addFollow of -1 is the only value that shows the button; any other value hides
            // it, and the lines below show tipText with the text Constants maps from that value.
            // For example, -1 gives a visible button and a hidden tip, while 1 gives a hidden
            // button and a visible tip.
            holder.addBtn.setVisibility(bean.getAddFollow() == -1 ? View.VISIBLE : View.GONE);
            holder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets addFollow to 1 before the visibility checks below, so the button hides
                    // and the tip shows the new status after a tap.
                    bean.setAddFollow(1);
                    holder.addBtn.setVisibility(bean.getAddFollow() == -1 ? View.VISIBLE : View.GONE);
                    holder.tipText.setVisibility(bean.getAddFollow() != -1 ? View.VISIBLE : View.GONE);
                    holder.tipText.setText(Constants.getAddStatusText(bean.getAddFollow()));
                    // Passes the clicked view, the bean and the bound position i; the listener is
                    // called without a null check, so setOnClickItemListener must run before any
                    // tap.
                    onClickItemListener.onItemClick(v, bean,i);
                }
            });

            // Runs on every bind, recycled holders included, so the tip reflects the current bean
            // and not a state left from an earlier bind.
            holder.tipText.setVisibility(bean.getAddFollow() != -1 ? View.VISIBLE : View.GONE);
            holder.tipText.setText(Constants.getAddStatusText(bean.getAddFollow()));

        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so every row has its own view type and a holder is reused
        // only for the same position; createItemHolder receives this type but ignores it.
        return position;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are set once
     * construction returns and null again after unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_check_box)
        SmoothCheckBox headCheckBox;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.top_layout)
        RelativeLayout topLayout;
        @BindView(R.id.tab_check_box)
        SmoothCheckBox tabCheckBox;
        @BindView(R.id.tab_text)
        TextView tabText;
        @BindView(R.id.tab_layout)
        RelativeLayout tabLayout;
        @BindView(R.id.icon)
        CircleImageView icon;
        @BindView(R.id.userid)
        TextView userid;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.add_btn)
        TextView addBtn;
        @BindView(R.id.tip_text)
        TextView tipText;
        @BindView(R.id.operation_layout)
        RelativeLayout operationLayout;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
