/*
 * Shows exactly one row in a vlayout DelegateAdapter. It inflates the given layout into a
 * RecyclerViewHolder and leaves placement to the supplied LayoutHelper, which is a
 * SingleLayoutHelper by default. onCreateViewHolder goes through getViewHolder. The framework's
 * bind call casts the holder to RecyclerViewHolder and forwards it to the empty overload that
 * subclasses fill in. A subclass whose getViewHolder returns another holder type must override the
 * plain bind method instead, because that cast would throw.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * 单条目代理适配器
 */
public abstract class SingleDelegateAdapter extends DelegateAdapter.Adapter{

    private LayoutHelper layoutHelper;

    private int layoutRes;

    public SingleDelegateAdapter(int layoutRes) {
        // Defaults to a SingleLayoutHelper, which lays the one row out on its own.
        this(layoutRes, new SingleLayoutHelper());
    }

    public SingleDelegateAdapter(int layoutRes, LayoutHelper layoutHelper) {
        this.layoutRes = layoutRes;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    protected View inflateView(ViewGroup parent, @LayoutRes int layoutResId) {
        // attachToRoot is false so the RecyclerView attaches the view itself while the parent's
        // layout params still apply.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * 创建ViewHolder
     *
     * @param parent    父布局容器
     * @param viewType  item的viewType
     * @return  ViewHolder
     */
    @NonNull
    public RecyclerViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder is inflated from the same layoutRes.
        return new RecyclerViewHolder(inflateView(parent, layoutRes));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    /** Subclasses bind either the plain holder (overriding this) or the RecyclerViewHolder below. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((RecyclerViewHolder) holder, position);
    }

    /**
     * Does nothing by default; subclasses override this to fill the single row.
     */
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, whatever the content.
        return 1;
    }
}
