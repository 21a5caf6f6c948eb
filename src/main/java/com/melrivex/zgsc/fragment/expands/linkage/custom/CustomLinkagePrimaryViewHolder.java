/*
 * Holds the title and group views of a first-level row, found by ids the config supplies; if an id
 * is missing from the inflated layout, findViewById leaves that field null.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.view.View;

import androidx.annotation.NonNull;

import com.kunminx.linkage.adapter.viewholder.BaseViewHolder;

public class CustomLinkagePrimaryViewHolder extends BaseViewHolder {

    public View titleView;
    public View groupView;
    private ICustomLinkagePrimaryAdapterConfig config;

    public CustomLinkagePrimaryViewHolder(@NonNull View itemView, ICustomLinkagePrimaryAdapterConfig config) {
        super(itemView);
        this.config = config;
        titleView = itemView.findViewById(this.config.getGroupTextId());
        groupView = itemView.findViewById(this.config.getGroupLayoutId());
    }
}
