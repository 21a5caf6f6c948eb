/*
 * Backs a vlayout adapter with its own ArrayList. The row count is the list size, and each row is
 * bound by passing items.get(position) to the subclass's bindData. Subclasses create holders in
 * getViewHolder and can use inflateView for that. setItems replaces the contents, resets
 * selectedPosition to -1 and refreshes everything, while delete removes one entry and signals only
 * that removal.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用代理适配器
 *
 * @param <T>   数据类型
 * @param <V>   ViewHolder类型
 */
public abstract class XDelegateAdapter<T, V extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<V> {

    /**
     * 数据列表
     */
    protected final List<T> items = new ArrayList<>();

    //当前选中的position
    protected int selectedPosition = -1;


    /**
     * 无参构造
     */
    public XDelegateAdapter() {

    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the passed
     * collection are not seen; null leaves the list empty.
     */
    public XDelegateAdapter(Collection<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * 对ViewHolder的数据进行绑定
     *
     * @param holder    ViewHolder
     * @param position  位置
     * @param item      数据
     */
    protected abstract void bindData(@NonNull V holder, int position, T item);

    /**
     * 创建ViewHolder
     *
     * @param parent    父布局容器
     * @param viewType  item的viewType
     * @return  ViewHolder
     */
    @NonNull
    protected abstract V getViewHolder(@NonNull ViewGroup parent, int viewType);


    protected View inflateView(ViewGroup parent, @LayoutRes int layoutResId) {
        // attachToRoot is false so the RecyclerView attaches the view and the parent's layout
        // params apply.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        // position indexes the list directly, so the list and the change notifications must stay
        // in step.
        bindData(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position must lie in 0..size-1, otherwise List.remove throws; selectedPosition is left
     * unchanged.
     */
    public XDelegateAdapter delete(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        return this;
    }

    /**
     * A null argument is ignored, while an empty collection clears every row.
     */
    public XDelegateAdapter setItems(Collection<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            selectedPosition = -1;
            notifyDataSetChanged();
        }
        return this;
    }
}
