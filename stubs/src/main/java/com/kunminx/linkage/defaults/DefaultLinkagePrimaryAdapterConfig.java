/*
 * Group rows use the platform's one-line list layout, whose one text view is both title and
 * clickable root; a bind sets its text and selected state, then calls the listener.
 */
package com.kunminx.linkage.defaults;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

/**
 * Stand-in for linkage-recyclerview's DefaultLinkagePrimaryAdapterConfig (library not served here):
 * a plain one-line row per group that shows its title and hands binds and clicks to the listeners
 * set with {@code setListener}.
 */
public class DefaultLinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

    private Context context;
    private OnPrimaryItemBindListener bindListener;
    private OnPrimaryItemClickListner clickListener;

    public void setListener(OnPrimaryItemBindListener bindListener, OnPrimaryItemClickListner clickListener) {
        this.bindListener = bindListener;
        this.clickListener = clickListener;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public int getGroupTitleViewId() {
        return android.R.id.text1;
    }

    @Override
    public int getRootViewId() {
        return android.R.id.text1;
    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title) {
        TextView tv = (TextView) holder.mGroupTitle;
        tv.setText(title);
        tv.setSelected(selected);
        if (bindListener != null) bindListener.onBindViewHolder(holder, selected, title);
    }

    @Override
    public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {
        if (clickListener != null) clickListener.onItemClick(holder, view, title);
    }

    public interface OnPrimaryItemClickListner {
        void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
    }

    public interface OnPrimaryItemBindListener {
        void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title);
    }
}
