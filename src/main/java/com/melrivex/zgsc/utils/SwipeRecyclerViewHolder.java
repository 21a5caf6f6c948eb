/*
 * RecyclerView holder that also keeps the SwipeConsumer created for its item view, so an adapter
 * can reach it later through getSwipeConsumer.
 */
package com.melrivex.zgsc.utils;

import android.view.View;

import com.billy.android.swipe.SwipeConsumer;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * 可侧滑的列表项，持有其侧滑处理器
 */
public class SwipeRecyclerViewHolder extends RecyclerViewHolder {
    private final SwipeConsumer swipeConsumer;

    public SwipeRecyclerViewHolder(View itemView, SwipeConsumer swipeConsumer) {
        super(itemView);
        this.swipeConsumer = swipeConsumer;
    }

    public SwipeConsumer getSwipeConsumer() {
        return swipeConsumer;
    }
}
