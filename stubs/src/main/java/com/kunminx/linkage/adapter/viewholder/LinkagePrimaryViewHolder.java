package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

/**
 * Stand-in for linkage-recyclerview's LinkagePrimaryViewHolder (library not served here): holder of
 * a primary (group) row; {@code mGroupTitle} is the group title view and {@code mLayout} the row's
 * clickable layout, found by the ids the config gives.
 */
public class LinkagePrimaryViewHolder extends BaseViewHolder {

    public View mGroupTitle;
    public View mLayout;

    public LinkagePrimaryViewHolder(@NonNull View itemView, ILinkagePrimaryAdapterConfig config) {
        super(itemView);
        mGroupTitle = itemView.findViewById(config.getGroupTitleViewId());
        mLayout = itemView.findViewById(config.getRootViewId());
    }
}
