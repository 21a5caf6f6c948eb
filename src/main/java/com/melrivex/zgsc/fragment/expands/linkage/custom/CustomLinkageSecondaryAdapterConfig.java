/*
 * Binds second-level rows and headers for CustomGroupedItem data, and supplies the grid, linear,
 * header and footer layouts with a grid span of 2. Each bound row gets a click listener that
 * forwards the holder, the row view and the bound group to an optional
 * OnSecondaryItemClickListener. Footers are left unbound and the context is ignored.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.melrivex.zgsc.R;

/**
 * 对于 ILinkageSecondaryAdapterConfig<CustomGroupedItem.ItemInfo> 的样式统一处理。
 */
public class CustomLinkageSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<CustomGroupedItem.ItemInfo> {
    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<CustomGroupedItem.ItemInfo> item) {
        // level_2_title, level_2_content and level_2_item must exist in both the grid and the
        // linear layout, because the adapter binds either layout through this method.
        TextView tvTitle = (TextView) holder.getView(R.id.level_2_title);
        tvTitle.setText(item.info.getTitle());

        TextView tvContent = (TextView) holder.getView(R.id.level_2_content);
        tvContent.setText(item.info.getContent());

        ViewGroup subItem = (ViewGroup) holder.getView(R.id.level_2_item);
        // Set again on every bind, replacing the listener from a recycled row, so a click always
        // reports the group currently bound.
        subItem.setOnClickListener(view -> dispatchClick(holder, subItem, item, view));
    }

    private void dispatchClick(LinkageSecondaryViewHolder holder, ViewGroup subItem, BaseGroupedItem item, View view) {
        // With a null listener, the click is ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder, subItem, item);
        }
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<CustomGroupedItem.ItemInfo> item) {
        TextView tvHeader = (TextView) holder.getView(R.id.secondary_header);
        tvHeader.setText(item.header);
    }

    /**
     * Footers get no data; the footer layout is only inflated.
     */
    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<CustomGroupedItem.ItemInfo> item) {
    }

    /**
     * The context is not kept, since no binding here needs it.
     */
    @Override
    public void setContext(Context context) {
    }

    @Override
    public int getGridLayoutId() {
        return R.layout.default_adapter_linkage_secondary_grid;
    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.default_adapter_linkage_secondary_linear;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.default_adapter_linkage_secondary_header;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.adapter_linkage_empty_footer;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.secondary_header;
    }

    @Override
    public int getSpanCountOfGridMode() {
        // Grid mode places two items in each row.
        return 2;
    }

    /**
     * 二级列表 item 接口，提供点击事件
     */
    private OnSecondaryItemClickListener itemClickListener;

    /**
     * The listener may be null; dispatchClick then drops clicks.
     */
    public CustomLinkageSecondaryAdapterConfig(OnSecondaryItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnSecondaryItemClickListener {
        void onItemClick(LinkageSecondaryViewHolder viewHolder, ViewGroup subItem, BaseGroupedItem<CustomGroupedItem.ItemInfo> item);
    }
}
