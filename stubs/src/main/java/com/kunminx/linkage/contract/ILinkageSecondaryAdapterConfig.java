package com.kunminx.linkage.contract;

import android.content.Context;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * Stand-in for linkage-recyclerview's ILinkageSecondaryAdapterConfig (library not served here): the
 * item, header and footer layouts, the header text view id, the grid span count and the three binds.
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {

    void setContext(Context context);

    int getGridLayoutId();

    int getLinearLayoutId();

    int getHeaderLayoutId();

    int getFooterLayoutId();

    int getHeaderTextViewId();

    int getSpanCountOfGridMode();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);
}
