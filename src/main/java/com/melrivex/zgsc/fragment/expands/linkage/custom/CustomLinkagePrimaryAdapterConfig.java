/*
 * Styles first-level rows and supplies the layout and view ids that the primary adapter and view
 * holder look up. A selected row gets a bordered background, accent colour and an endlessly
 * repeating marquee. Other rows get a white background, title colour and end ellipsis. Clicks are
 * forwarded to an optional listener.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrivex.zgsc.R;

/**
 * 一级列表
 */
public class CustomLinkagePrimaryAdapterConfig implements ICustomLinkagePrimaryAdapterConfig {

    /**
     * Set by the adapter in createHolder; bindItem dereferences it, so setContext must be called
     * before any bind.
     */
    private Context context;
    private OnPrimaryItemClickListener clickListener;

    public CustomLinkagePrimaryAdapterConfig(OnPrimaryItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void bindItem(CustomLinkagePrimaryViewHolder holder, boolean isSelected, String item) {
        //设置滚动条的效果
        TextView tvTitle = (TextView) holder.titleView;

        tvTitle.setText(item);

        // Selection picks the background, colour, truncation and marquee repeat (-1 repeats
        // forever, 0 disables) together, so all four always agree with isSelected.
        tvTitle.setBackground(isSelected ? context.getResources().getDrawable(R.drawable.background_full_border_grey_left) : context.getResources().getDrawable(R.drawable.background_no_corner_white));

        tvTitle.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.colorAccent : R.color.text_color_title));

        tvTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);

        // Focus follows selection, since a TextView marquee only scrolls while the view is focused
        // or selected.
        tvTitle.setFocusable(isSelected);

        tvTitle.setFocusableInTouchMode(isSelected);

        tvTitle.setMarqueeRepeatLimit(isSelected ? -1 : 0);

    }

    @Override
    public void onItemClick(CustomLinkagePrimaryViewHolder holder, View v, String item, int position) {
        // With a null listener, a click is ignored.
        if (clickListener != null) {
            clickListener.onPrimaryItemClick(holder, v, item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_linkage_primary;
    }

    /**
     * This id and getGroupLayoutId are looked up by CustomLinkagePrimaryViewHolder inside the
     * layout from getLayoutId.
     */
    @Override
    public int getGroupTextId() {
        return R.id.tv_group;
    }

    @Override
    public int getGroupLayoutId() {
        return R.id.layout_group;
    }

    public interface OnPrimaryItemClickListener {
        void onPrimaryItemClick(CustomLinkagePrimaryViewHolder holder, View v, String item, int actualPosition);
    }
}
