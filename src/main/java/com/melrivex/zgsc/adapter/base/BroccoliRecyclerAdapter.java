/*
 * Base list adapter that shows Broccoli loading placeholders over rows until real data arrives,
 * then binds real content. Until refresh is first called, bindData asks the subclass for
 * placeholders through bindPlaceholder and shows them; after that, it clears them and calls
 * bindContent. One Broccoli is kept for each row view and reused as that view is recycled, and
 * releaseBroccoli tears all of them down.
 */
package com.melrivex.zgsc.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

public abstract class BroccoliRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Set by refresh and never reset, not even by releaseBroccoli.
     */
    private boolean dataLoaded = false;
    /**
     * Keyed by row view, so a recycled view reuses its own Broccoli instead of collecting
     * placeholders in new ones.
     */
    private Map<View, Broccoli> broccolis = new HashMap<>();

    public BroccoliRecyclerAdapter() {
        super();
    }

    public BroccoliRecyclerAdapter(Collection<T> dataList) {
        super(dataList);
    }


    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, T itemData) {
        Broccoli broccoli = broccolis.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            broccolis.put(holder.itemView, broccoli);
        }

        if (dataLoaded) {
            // Placeholders from the loading phase may still sit on this recycled view, so they are
            // removed before real content is bound.
            broccoli.removeAllPlaceholders();
            bindContent(holder, itemData, position);
        } else {
            bindPlaceholder(holder, broccoli);
            broccoli.show();
        }
    }


    @Override
    public XRecyclerAdapter refresh(Collection<T> dataList) {
        dataLoaded = true;

        // A null list becomes an empty one, so the base refresh always receives a collection.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return super.refresh(dataList);
    }

    public void releaseBroccoli() {
        for (Broccoli broccoli : broccolis.values()) {
            broccoli.removeAllPlaceholders();
        }
        broccolis.clear();
        // Also empties the adapter's data through the base clear().
        clear();
    }


    protected abstract void bindContent(RecyclerViewHolder holder, T itemData, int position);

    protected abstract void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli);


}
