/*
 * Adapter for the second-level list of BaseGroupedItem entries, with inflation and binding
 * delegated to an ILinkageSecondaryAdapterConfig. isHeaderShown combines the showHeader flag with
 * the config's grid layout id. That one check sets the view type of every row, so the whole list
 * is either grid or linear at any time. It also switches images on image configs. Binding hands
 * each holder and its group to config.onBindViewHolder.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.melrivex.zgsc.fragment.expands.linkage.image.CustomLinkageImageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级 Adapter
 */
public class CustomLinkageSecondaryAdapter<T extends BaseGroupedItem.ItemInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BaseGroupedItem<T>> groups;
    private ILinkageSecondaryAdapterConfig config;
    /**
     * Defaults to false, which keeps every row in the linear layout until setShowHeader(true).
     */
    private boolean showHeader;

    /**
     * Returns the live list, not a copy.
     */
    public List<BaseGroupedItem<T>> getGroups() {
        return groups;
    }

    /**
     * Header mode needs the flag and a nonzero config.getGridLayoutId();
     * CustomLinkageSecondaryAdapterConfig returns its grid layout there.
     */
    public boolean isHeaderShown() {
        return showHeader && config.getGridLayoutId() != 0;
    }

    /**
     * Image configs receive the combined check, not the raw flag, so a zero
     * config.getGridLayoutId() keeps images off.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;

        if (config instanceof CustomLinkageImageSecondaryAdapterConfig) {
            ((CustomLinkageImageSecondaryAdapterConfig) config).setShowImage(isHeaderShown());
        }
    }

    /**
     * A null list becomes an empty ArrayList; a non-null list is kept as given, so updateGroups
     * later clears and refills the caller's list.
     */
    public CustomLinkageSecondaryAdapter(List<BaseGroupedItem<T>> groups, ILinkageSecondaryAdapterConfig config) {
        this.groups = groups;
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        this.config = config;
    }

    /**
     * 更新列表
     */
    public void updateGroups(List<BaseGroupedItem<T>> groups) {
        // Passing the list the adapter already holds empties it, because clear runs before addAll.
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    // 此方法决定了需要渲染 Grid ，还是渲染 linear 模式 RecyclerView
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: with the header shown and a grid layout id present,
        // all rows are type 2, otherwise all are type 1.
        if (isHeaderShown()) {
            return 2;
        }
        return 1;
    }

    /**
     * 对二级 item 绑定的View 进行了区分
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        config.setContext(context);
        final View view;
        // Falls back to the config.getLinearLayoutId() layout whenever config.getGridLayoutId() is 0,
        // whatever the view type.
        if (viewType == 2 && config.getGridLayoutId() != 0) {
            view = LayoutInflater.from(context).inflate(config.getGridLayoutId(), viewGroup, false);
            return new LinkageSecondaryViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(config.getLinearLayoutId(), viewGroup, false);
            return new LinkageSecondaryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        // The group is looked up by getAdapterPosition rather than by the position argument.
        BaseGroupedItem<T> item = groups.get(viewHolder.getAdapterPosition());
        // The cast holds because onCreateViewHolder returns LinkageSecondaryViewHolder for both
        // view types.
        LinkageSecondaryViewHolder viewHolder1 = (LinkageSecondaryViewHolder) viewHolder;
        config.onBindViewHolder(viewHolder1, item);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public ILinkageSecondaryAdapterConfig getConfig() {
        return config;
    }
}
