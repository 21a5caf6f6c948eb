/*
 * Configures the secondary (item) list of the linkage view. Each item gets its title, and its
 * image is shown or hidden by the showImage flag. Headers get their header text, and taps on an
 * item's container go to a listener. Grid, linear, header and footer layouts are fixed resources,
 * and grid mode uses two columns. showImage is read at bind time, so changing it affects only rows
 * bound afterwards.
 */
package com.melrivex.zgsc.fragment.expands.linkage.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.melrivex.zgsc.R;

public class CustomLinkageImageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo>
        implements ILinkageSecondaryAdapterConfig<T> {

    private Context mContext;
    private OnSecondaryItemClickListener<T> mListener;
    /**
     * Starts false, so item images stay hidden until setShowImage(true) is called.
     */
    private boolean showImage;

    /**
     * Takes the raw listener type and stores it in the typed field without a check. It may be
     * null.
     */
    public CustomLinkageImageSecondaryAdapterConfig(OnSecondaryItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item) {
        TextView title = holder.getView(R.id.tv_name);
        title.setText(item.info.getTitle());
        // holder.getView(R.id.iv_goods_item) is used as a ViewGroup, so the item layouts must define
        // that id on a ViewGroup.
        ViewGroup vg = holder.getView(R.id.iv_goods_item);
        // Both branches set the visibility, because a recycled holder otherwise keeps the state
        // left from its previous item.
        if(showImage){
            ((ImageView) holder.getView(R.id.iv_img)).setVisibility(View.VISIBLE);
        } else{
            ((ImageView) holder.getView(R.id.iv_img)).setVisibility(View.GONE);
        }
        // Each bind replaces the container's click listener, so a tap always reports the item this
        // holder shows now.
        vg.setOnClickListener(_v -> onGroupClick(holder, vg, item, _v));
    }

    /**
     * _v is the same view as clickedView, because the listener is set on that container. The
     * listener receives the container cast as a ViewGroup.
     */
    private void onGroupClick(LinkageSecondaryViewHolder holder, ViewGroup clickedView, BaseGroupedItem<T> item, View _v) {
        if (mListener != null) {
            mListener.onSecondaryItemClick(holder, clickedView, item);
        }
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item) {
        TextView tv = holder.getView(R.id.secondary_header);
        tv.setText(item.header);
    }

    /**
     * Footers need no binding here.
     */
    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item) {

    }

    @Override
    public int getGridLayoutId() {
        return R.layout.adapter_eleme_secondary_grid;
    }

    @Override
    public int getLinearLayoutId(){
        return R.layout.adapter_eleme_secondary_linear;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.custom_adapter_linkage_secondary_header;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.adapter_linkage_empty_footer;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.secondary_header;
    }

    /**
     * Grid mode lays items out two per row.
     */
    @Override
    public int getSpanCountOfGridMode() {
        return 2;
    }

    public interface OnSecondaryItemClickListener<T extends BaseGroupedItem.ItemInfo> {
        void onSecondaryItemClick(LinkageSecondaryViewHolder holder, ViewGroup clickedView, BaseGroupedItem<T> item);
    }
}
