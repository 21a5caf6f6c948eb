/*
 * Base vlayout section adapter whose rows are plain RecyclerViewHolders, each over one inflated
 * layout per view type. The parent adapter asks getViewHolder for holders, and getViewHolder
 * forwards to createHolder, which inflates the layout that the subclass returns from getLayoutRes.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;

public abstract class BaseDelegateAdapter<T> extends XDelegateAdapter<T, RecyclerViewHolder> {

    public BaseDelegateAdapter() {
        super();
    }

    public BaseDelegateAdapter(Collection<T> dataList) {
        super(dataList);
    }


    @NonNull
    @Override
    protected RecyclerViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Protected, so a subclass can override how holders are built while getViewHolder keeps
     * delegating to it.
     */
    @NonNull
    protected RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflateView(parent, getLayoutRes(viewType)));
    }


    protected abstract int getLayoutRes(int viewType);
}
