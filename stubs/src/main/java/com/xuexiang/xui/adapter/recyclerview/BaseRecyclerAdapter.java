package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * Stand-in for XUI's BaseRecyclerAdapter (library not served here): inflates the item layout the
 * subclass names (getItemLayoutId) and binds the item into a RecyclerViewHolder (bindData).
 */
public abstract class BaseRecyclerAdapter<T> extends XRecyclerAdapter<T, RecyclerViewHolder> {

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Collection<T> list) {
        super(list);
    }

    public BaseRecyclerAdapter(T[] data) {
        super(data);
    }

    @Override
    protected RecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }

    protected int getItemLayoutId(int viewType) {
        throw new UnsupportedOperationException("no item layout");
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, T item) {
    }
}
