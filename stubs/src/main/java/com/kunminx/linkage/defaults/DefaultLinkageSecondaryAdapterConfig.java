/*
 * Every row kind, in grid and linear mode alike, inflates the platform's one-line list layout,
 * with a grid span of three. Item and header binds fill its text view before calling their
 * listener; the footer bind only forwards.
 */
package com.kunminx.linkage.defaults;

import android.content.Context;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

/**
 * Stand-in for linkage-recyclerview's DefaultLinkageSecondaryAdapterConfig (library not served
 * here): plain one-line item and header rows (item title, group header) that hand each bind to the
 * listeners set with {@code setItemBindListener}.
 */
public class DefaultLinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo>
        implements ILinkageSecondaryAdapterConfig<T> {

    private Context context;
    private OnSecondaryItemBindListener<T> itemListener;
    private OnSecondaryHeaderBindListener<T> headerListener;
    private OnSecondaryFooterBindListener<T> footerListener;

    public void setItemBindListener(OnSecondaryItemBindListener<T> itemListener, OnSecondaryHeaderBindListener<T> headerListener,
                  OnSecondaryFooterBindListener<T> footerListener) {
        this.itemListener = itemListener;
        this.headerListener = headerListener;
        this.footerListener = footerListener;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getGridLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getLinearLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getHeaderLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getFooterLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getHeaderTextViewId() {
        return android.R.id.text1;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return 3;
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item) {
        TextView tv = holder.getView(android.R.id.text1);
        if (tv != null && item.info != null) tv.setText(item.info.getTitle());
        if (itemListener != null) itemListener.onBindViewHolder(holder, item);
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item) {
        TextView tv = holder.getView(getHeaderTextViewId());
        if (tv != null) tv.setText(item.header);
        if (headerListener != null) headerListener.onBindHeaderViewHolder(holder, item);
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item) {
        if (footerListener != null) footerListener.onBindFooterViewHolder(holder, item);
    }

    public interface OnSecondaryItemBindListener<T extends BaseGroupedItem.ItemInfo> {
        void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);
    }

    public interface OnSecondaryHeaderBindListener<T extends BaseGroupedItem.ItemInfo> {
        void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);
    }

    public interface OnSecondaryFooterBindListener<T extends BaseGroupedItem.ItemInfo> {
        void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);
    }
}
