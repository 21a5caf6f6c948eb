/*
 * Base vlayout section that renders its whole item list inside a single row, such as a banner. The
 * row layout and LayoutHelper come from the constructor. onBindViewHolder passes the full list to
 * the subclass's bindItems, and setItems and delete change that list and redraw the row.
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
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 只显示一行的Adapter
 */
public abstract class BannerDelegateAdapter<T, V extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<V> {

    /**
     * Stays 0 with the no-argument constructor, so a subclass that uses that constructor must
     * override getLayoutRes; onCreateLayoutHelper then returns null.
     */
    private int layoutRes;
    private LayoutHelper layoutHelper;

    /**
     * An owned list: setItems copies into it rather than keeping the caller's collection.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * -1 means nothing is selected; setItems resets it, while delete leaves it unchanged.
     */
    protected int selected = -1;

    public BannerDelegateAdapter() {
    }

    public BannerDelegateAdapter(int layoutRes, LayoutHelper layoutHelper) {
        this.layoutRes = layoutRes;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, however many items there are, including zero; bindItems decides how an
        // empty list looks.
        return 1;
    }

    protected int getLayoutRes(int viewType) {
        return layoutRes;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    protected RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflateView(parent, getLayoutRes(viewType)));
    }


    protected View inflateView(ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The unchecked cast is only correct when V is RecyclerViewHolder or one of its
        // supertypes, because createHolder always builds a RecyclerViewHolder.
        return (V) createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        bindItems(holder, position, items);
    }

    protected abstract void bindItems(@NonNull V holder, int position, List<T> items);

    /**
     * Removes from the list and redraws the one row that shows all the items.
     */
    public BannerDelegateAdapter delete(int position) {
        // Removes by index; an index outside 0 to size minus 1 throws IndexOutOfBoundsException.
        this.items.remove(position);
        notifyDataSetChanged();
        return this;
    }

    public BannerDelegateAdapter setItems(Collection<T> items) {
        // A null collection is ignored entirely: the old items, the selection and the drawn row
        // all stay as they were.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            selected = -1;
            notifyDataSetChanged();
        }
        return this;
    }
}
