/*
 * A vlayout DelegateAdapter section that always shows exactly one row, inflated from
 * userinfo_comment_item_layout with the context passed to the constructor. ButterKnife binds that
 * row's five views in the holder constructor. The list and view type given to the constructor are
 * stored, but the row count does not depend on the list.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CommentLayout;
import com.melrivex.zgsc.widget.CustomItemLinearLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class UserInfoCommentAdapter<T> extends DelegateAdapter.Adapter {

    /**
     * Returned from onCreateLayoutHelper to place this section within the DelegateAdapter.
     */
    private LayoutHelper layoutHelper;
    private Context context;
    private List<T> items;
    /**
     * Stored from the constructor; inside onCreateViewHolder the parameter with the same name
     * shadows it.
     */
    private int viewType;

    public UserInfoCommentAdapter(Context context, LayoutHelper layoutHelper,
                                  int viewType, List<T> items) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, and with attachToRoot false
        // so RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.userinfo_comment_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The only holder type this adapter creates extends RecyclerViewHolder, so the cast holds.
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // A fixed count of one: even an empty or null list still yields one row, since the list is
        // not read here.
        return 1;
    }


    /**
     * Holder for the single comment section row; its package-private fields are filled by the
     * generated binding class.
     */
    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.top_item_layout)
        CustomItemLinearLayout topItemLayout;
        @BindView(R.id.comment_list_layout)
        CommentLayout commentListLayout;
        @BindView(R.id.comment_type)
        TextView commentType;
        @BindView(R.id.continue_text)
        TextView continueText;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;


        ViewHolder(View itemView) {
            super(itemView);
            // Triggers UserInfoCommentAdapter$ViewHolder_ViewBinding, which looks up all five
            // views and throws if one is missing.
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Callback shape receiving the clicked view and its item.
     */
    public interface OnItemClickListener<T>{
        void onClick(View v,T t);
    }

}
