/*
 * Base for vlayout sections that show rows of the mail-list item layout, leaving the data and its
 * binding to subclasses. RecyclerView's create call inflates a row into the inner ViewHolder. Its
 * bind call passes that holder and the position to the subclass's bindItem. Subclasses must also
 * supply getItemCount, which RecyclerView.Adapter declares abstract and this class does not
 * implement.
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
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.SmoothCheckBox;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * 通用列表
 */
public abstract  class MsgBaseAdapter<T> extends DelegateAdapter.Adapter {
    public String className = getClass().getSimpleName();
    private LinearLayoutHelper layoutHelper;
    private Context context;
    private int viewType;

    /**
     * The layout helper given here is the one vlayout places this section with;
     * onCreateLayoutHelper hands it back unchanged.
     */
    public MsgBaseAdapter(Context context, LinearLayoutHelper layoutHelper, int viewType) {
        this.context = context;
        this.viewType = viewType;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @NonNull
    public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.msg_mail_list_item_layout,parent,false);
        return new ViewHolder(view);
    }


    /**
     * Subclasses fill the row here; it receives a holder created by createItemHolder and the
     * position that RecyclerView's bind call received.
     */
    public abstract void bindItem(@NonNull RecyclerViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RecyclerViewHolder) viewHolder, i);
    }



    /**
     * Extends RecyclerViewHolder so the cast in onBindViewHolder holds; its view fields are set by
     * ButterKnife.bind before the constructor returns.
     */
    static class ViewHolder extends RecyclerViewHolder {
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
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.add_btn)
        TextView addBtn;
        @BindView(R.id.tip_text)
        TextView tipText;
        @BindView(R.id.follow)
        TextView follow;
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
