/*
 * Adapter for the first-level list of strings. It hands layout choice, view lookup, styling and
 * click handling to an ICustomLinkagePrimaryAdapterConfig. onCreateViewHolder goes through
 * createHolder, which gives the config its context and inflates the config's layout.
 * onBindViewHolder goes through bindItem, which tells the config whether the row matches
 * selectedPosition. On a click, the OnLinkageListener runs first and then the config's
 * onItemClick. setSelectedPosition and setItems redraw every row.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomLinkagePrimaryAdapter extends RecyclerView.Adapter {

    /**
     * Overwritten each time a holder is created, so it and view refer only to the most recent
     * inflation.
     */
    private Context context;
    private List<String> items;
    private ICustomLinkagePrimaryAdapterConfig config;
    private View view;

    /**
     * Starts at 0, so the first row is treated as selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    private OnLinkageListener linkageListener;

    public ICustomLinkagePrimaryAdapterConfig getConfig() {
        return config;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Copies into the list the adapter already holds; passing that same list empties it, because
     * clear runs before addAll.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced by an empty ArrayList; a non-null list is kept as given, so later
     * setItems calls clear and refill the caller's list.
     */
    public CustomLinkagePrimaryAdapter(List<String> items, ICustomLinkagePrimaryAdapterConfig config, OnLinkageListener linkageListener) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.config = config;
        this.linkageListener = linkageListener;
    }

    @NonNull
    public CustomLinkagePrimaryViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context reaches the config before inflation, and the config needs it when bindItem
        // styles a row.
        context = viewGroup.getContext();
        config.setContext(context);
        view = LayoutInflater.from(context).inflate(config.getLayoutId(), viewGroup, false);
        final CustomLinkagePrimaryViewHolder viewHolder = new CustomLinkagePrimaryViewHolder(view, config);

        return viewHolder;
    }

    /**
     * 绑定 ViewHolder
     * 调用 config.bindItem() 进行 Item 绑定
     * 点击时调用 config.onItemClick() 分发 Item 点击事件
     */
    public void bindItem(@NonNull final CustomLinkagePrimaryViewHolder holder, final int position) {
        // The group view is marked selected on every bind, whatever the position.
        holder.groupView.setSelected(true);
        // Text and selection come from getAdapterPosition, while the click still reports the
        // position argument captured at bind time.
        int actualPosition = holder.getAdapterPosition();
        final String text = items.get(actualPosition);

        //绑定
        config.bindItem(holder, actualPosition == selectedPosition, text);
        //点击item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkageListener != null) {
                    // The listener is optional and always runs before the config's click handling.
                    linkageListener.onLinkageClick(holder, text);
                }
                config.onItemClick(holder, v, text, position);
            }
        });
    }

    /**
     * 接口，提供点击事件分发
     */
    public interface OnLinkageListener {
        void onLinkageClick(CustomLinkagePrimaryViewHolder viewHolder, String text);
    }

    /**
     * @return 一级列表项数量
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 需要重写 onCreateViewHolder 和 onBindViewHolder
     * 将 ViewHolder 生命周期的回调分发到 config
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createHolder only produces CustomLinkagePrimaryViewHolder.
        bindItem((CustomLinkagePrimaryViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
