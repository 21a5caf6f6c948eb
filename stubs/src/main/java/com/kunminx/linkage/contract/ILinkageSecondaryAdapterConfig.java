package com.kunminx.linkage.contract;

import android.content.Context;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * Stand-in for linkage-recyclerview's ILinkageSecondaryAdapterConfig (library not served here),
 * under the names its implementers use: {@code a(context)} setContext, {@code a()} grid item layout,
 * {@code b()} linear item layout, {@code c()} header layout, {@code d()} footer layout, {@code e()}
 * header text view id, {@code f()} grid span count, and the three {@code a(holder, item)} binds.
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {

    void a(Context context);

    int a();

    int b();

    int c();

    int d();

    int e();

    int f();

    void a(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);

    void a(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void a(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);
}
