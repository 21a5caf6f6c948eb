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
 * listeners set with {@code a(itemListener, headerListener, footerListener)}.
 */
public class DefaultLinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo>
        implements ILinkageSecondaryAdapterConfig<T> {

    private Context context;
    private OnSecondaryItemBindListener<T> itemListener;
    private OnSecondaryHeaderBindListener<T> headerListener;
    private OnSecondaryFooterBindListener<T> footerListener;

    public void a(OnSecondaryItemBindListener<T> itemListener, OnSecondaryHeaderBindListener<T> headerListener,
                  OnSecondaryFooterBindListener<T> footerListener) {
        this.itemListener = itemListener;
        this.headerListener = headerListener;
        this.footerListener = footerListener;
    }

    @Override
    public void a(Context context) {
        this.context = context;
    }

    @Override
    public int a() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int b() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int c() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int d() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int e() {
        return android.R.id.text1;
    }

    @Override
    public int f() {
        return 3;
    }

    @Override
    public void a(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item) {
        TextView tv = holder.getView(android.R.id.text1);
        if (tv != null && item.info != null) tv.setText(item.info.getTitle());
        if (itemListener != null) itemListener.onBindViewHolder(holder, item);
    }

    @Override
    public void a(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item) {
        TextView tv = holder.getView(e());
        if (tv != null) tv.setText(item.header);
        if (headerListener != null) headerListener.onBindHeaderViewHolder(holder, item);
    }

    @Override
    public void a(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item) {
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
