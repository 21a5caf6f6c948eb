/*
 * Chat-list section for a vlayout DelegateAdapter. Rows are inflated from the chat row layout into
 * a ViewHolder holding one MsgListItemLayout. Each bind hands the holder and position to bindItem.
 * No constructor is declared, so the fields keep their defaults, and with a null list getItemCount
 * reports zero rows.
 */
package com.melrivex.zgsc.adapter.msg;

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
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.MsgListItemLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 聊天列表
 */
public class MsgListAdapter<T> extends DelegateAdapter.Adapter {
    private String className;
    private LayoutHelper layoutHelper;
    private Context context;
    private List<T> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {

        return createItemHolder(parent,viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
    @NonNull
    public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, final int viewType) {
        Log.e(className, "onCreateViewHolder: "+viewType );
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.msg_recyclerview_item_layout,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }
    public void bindItem(@NonNull RecyclerViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        // Reports no rows while items is still null.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.item_layout)
        MsgListItemLayout itemLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback shape for a tapped row, carrying the holder and the item it shows.
     */
    public interface OnItemClickListener<T> {
        void onClick(RecyclerViewHolder viewHolder, T item);
    }
}
