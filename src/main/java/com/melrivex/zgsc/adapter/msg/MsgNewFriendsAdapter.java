/*
 * Shows new-friend requests as one row per list element inside a vlayout DelegateAdapter, placed
 * by the LinearLayoutHelper given to the constructor. onCreateViewHolder inflates a row, and
 * ButterKnife binds its views into ViewHolder. onBindViewHolder casts the element to
 * NewsFriendsBean and fills the avatar, name and id. A row whose action is non-empty shows a tip
 * text; otherwise it shows the add button, whose clicks go to the OnClickItemListener.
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
import com.melrivex.zgsc.bean.msg.NewsFriendsBean;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.SmoothCheckBox;

import java.util.List;

/**
 * T is not checked, but bindItemView casts every element to NewsFriendsBean, so a list of any
 * other type fails with ClassCastException at bind time.
 */
public class MsgNewFriendsAdapter<T> extends DelegateAdapter.Adapter {
    private String className = getClass().getSimpleName();
    private Context context;
    /**
     * Kept by reference, not copied; callers that change this list must raise the notify calls
     * themselves.
     */
    private List<T> data;
    private int layoutType;
    private int spanCount;
    private LinearLayoutHelper layoutHelper;
    public OnClickItemListener onClickItemListener;

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses
        // one position's holder for another. createItemViewHolder ignores the type and inflates
        // the same layout each time.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        bindItemView((ViewHolder)viewHolder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }


    public MsgNewFriendsAdapter(Context context, LinearLayoutHelper layoutHelper, int layoutType, List<T> data, int spanCount) {
        this.data = data;
        this.layoutType = layoutType;
        this.context = context;
        this.spanCount = spanCount;
        this.layoutHelper=layoutHelper;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        // Follows the size of the constructor's list at call time.
        return data.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper instance passed to the constructor decides how this adapter's section is laid
        // out within the DelegateAdapter.
        return layoutHelper;
    }



    private String adoptText="点击通过";
    private String adoptedText="已通过";
    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.msg_add_friends_item_layout, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return  viewHolder;
    }

    private boolean editable=false;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private boolean selectAll=false;

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void bindItemView(@NonNull final ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ViewHolder){
            // Unchecked cast from T, as noted on the class.
            final NewsFriendsBean bean= (NewsFriendsBean) data.get(i);
            Glide.with(context).load(bean.getHeadImage()).placeholder(R.drawable.default_photo).into(viewHolder.icon);
            viewHolder.title.setText(bean.getFullName());
            viewHolder.userid.setText(bean.getReceiveId());
            // The listener is read when the button is clicked, not when the row is bound, so it
            // may be set after binding. If it is still null at click time, the click throws
            // NullPointerException.
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bean and the position captured at bind time, not a position
                    // looked up at click time.
                    onClickItemListener.onItemClick(view,bean,i);

                }
            });
            // Any action that StringUtils reports as non-empty counts as already handled. For
            // example, action "1" hides the button and shows msg_already_adopt. Each branch sets
            // the visibility of both views, so a rebind after the action changes updates the row
            // fully.
            if (StringUtils.isNotEmpty(bean.getAction())){
                viewHolder.tipText.setVisibility(View.VISIBLE);
                viewHolder.addBtn.setVisibility(View.GONE);
                viewHolder.tipText.setText(context.getString(R.string.msg_already_adopt));
            }else {
                viewHolder.tipText.setVisibility(View.GONE);
                viewHolder.addBtn.setVisibility(View.VISIBLE);
                viewHolder.addBtn.setText(context.getString(R.string.msg_click_adopt));
            }

        }
    }

    /**
     * The binder class writes these package-visible fields directly, so their names and types must
     * match it.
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
            // The Unbinder returned here is discarded, so the views stay bound for as long as the
            // holder exists.
            ButterKnife.bind(this, view);
        }
    }


}
