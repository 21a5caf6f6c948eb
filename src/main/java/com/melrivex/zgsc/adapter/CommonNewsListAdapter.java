/*
 * News list adapter that supplies the item layout and registers the title, type, date, read-count
 * and image views as loading placeholders for BroccoliRecyclerAdapter. The showPlaceholder flag,
 * chosen at construction, decides how those placeholders are built.
 */
package com.melrivex.zgsc.adapter;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import me.samlss.broccoli.Broccoli;

public class CommonNewsListAdapter<T> extends BroccoliRecyclerAdapter<T> {

    private String[] titles;

    /**
     * Fixed at construction and read on every placeholder bind.
     */
    private boolean showPlaceholder;

    public CommonNewsListAdapter(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    /**
     * Stores the titles and returns this, so the call can be chained after the constructor.
     */
    public CommonNewsListAdapter setTitles(String[] titles) {
        this.titles = titles;
        return this;
    }

    @Override
    protected void bindContent(RecyclerViewHolder holder, T item, int position) {

    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        // With the flag set, each view gets a parameter built by PlaceholderHelper; otherwise the
        // views are registered with Broccoli's default placeholder style.
        if (showPlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_title)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_type)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_date)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_read)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.iv_image)));
        } else {
            broccoli.addPlaceholders(
                    holder.findView(R.id.tv_title),
                    holder.findView(R.id.tv_type),
                    holder.findView(R.id.tv_date),
                    holder.findView(R.id.tv_read),
                    holder.findView(R.id.iv_image));
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_common_news_list_item;
    }
}
