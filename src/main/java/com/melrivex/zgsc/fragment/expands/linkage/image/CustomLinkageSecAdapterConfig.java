/*
 * Configures the secondary list of the linkage view with layouts chosen by the caller. Any layout
 * id given as -1 falls back to a built-in resource. Item binding is handed entirely to an
 * OnBindScecondaryViewHolder callback, while headers are bound here to their header text. Footers
 * use a fixed layout with no binding, and grid mode has two columns.
 */
package com.melrivex.zgsc.fragment.expands.linkage.image;

import android.content.Context;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.expands.linkage.custom.CustomGroupedItem;

public class CustomLinkageSecAdapterConfig implements ILinkageSecondaryAdapterConfig<CustomGroupedItem.ItemInfo> {

    private Context mContext;
    private OnSecondaryItemClickListener clickListener;
    /**
     * In each of the three layout fields, -1 means use the default resource.
     */
    private int linearLayoutId;
    private int gridLayoutId;
    private int headerLayoutId;
    private CustomLinkageSecAdapterConfig.OnBindScecondaryViewHolder bindHolder;

    public CustomLinkageSecAdapterConfig(OnSecondaryItemClickListener listener, int linearLayoutId, CustomLinkageSecAdapterConfig.OnBindScecondaryViewHolder bindHolder) {
        // Short form for the linear list only. The grid and header layouts are set to -1 and so
        // fall back to their defaults.
        this(listener, -1, linearLayoutId, -1, bindHolder);
    }

    public CustomLinkageSecAdapterConfig(OnSecondaryItemClickListener listener, int gridLayoutId, int linearLayoutId, int headerLayoutId, CustomLinkageSecAdapterConfig.OnBindScecondaryViewHolder bindHolder) {
        clickListener = listener;
        this.gridLayoutId = gridLayoutId;
        this.linearLayoutId = linearLayoutId;
        this.headerLayoutId = headerLayoutId;
        this.bindHolder = bindHolder;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getGridLayoutId() {
        // -1 is the only value treated as unset. For example, -1 returns
        // adapter_eleme_secondary_grid, while 0 or any other id is returned unchanged.
        return gridLayoutId != -1 ? gridLayoutId : R.layout.adapter_eleme_secondary_grid;
    }

    @Override
    public int getLinearLayoutId() {
        return linearLayoutId != -1 ? linearLayoutId : R.layout.adapter_eleme_secondary_linear;
    }

    @Override
    public int getHeaderLayoutId() {
        // A custom header layout must still contain R.id.secondary_header as a TextView, because
        // onBindHeaderViewHolder looks it up there.
        return headerLayoutId != -1 ? headerLayoutId : R.layout.default_adapter_linkage_secondary_header;
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<CustomGroupedItem.ItemInfo> item) {
        // With no callback, item views stay exactly as their layout inflates them.
        if (bindHolder != null) {
            bindHolder.onBindViewHolder(holder, item);
        }
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<CustomGroupedItem.ItemInfo> item) {
        TextView tv = holder.getView(R.id.secondary_header);
        tv.setText(item.header);
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<CustomGroupedItem.ItemInfo> item) {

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
        return 2;
    }

    public interface OnSecondaryItemClickListener {
    }

    /**
     * Receives every non-header item with its holder and must fill all of the item's views, since
     * this class sets none of them.
     */
    public interface OnBindScecondaryViewHolder {
        void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<CustomGroupedItem.ItemInfo> item);
    }
}
