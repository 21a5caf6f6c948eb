/*
 * Inner adapter for the nested list in HorizontalAdapter: it inflates one item layout per position
 * and hands each item to the shared OnItemBindView. It copies the list at construction and never
 * sees later changes to the source, so HorizontalAdapter builds a new one on each bind.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的Adapter
 */
public class HorizontalItemAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private int layoutRes;
    /**
     * Never null, because it starts as an empty list and is only ever filled.
     */
    private List<T> items = new ArrayList<>();
    private HorizontalAdapter.OnItemBindView<T> itemBinder;

    public HorizontalItemAdapter(Context context, int layoutRes, List<T> dataList, HorizontalAdapter.OnItemBindView itemBinder) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.itemBinder = itemBinder;
        // A null or empty source leaves the copy empty, which gives zero rows.
        if (!ListUtils.isEmpty(dataList)) {
            this.items.clear();
            this.items.addAll(dataList);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @NonNull
    public RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new RecyclerViewHolder(itemView);
    }


    /**
     * 绑定单个item布局
     */
    public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
        // Without a binder, rows stay exactly as inflated.
        if (itemBinder != null) {
            itemBinder.bindView(holder, items.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // items is never null here, so this always equals items.size().
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }
}
