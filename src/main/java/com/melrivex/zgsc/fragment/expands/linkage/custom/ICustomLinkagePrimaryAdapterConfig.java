/*
 * Contract through which a primary-list adapter gets its row layout and view ids, and hands off
 * row binding and click handling once a Context has been set.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.content.Context;
import android.view.View;

public interface ICustomLinkagePrimaryAdapterConfig {
    void setContext(Context context);

    void bindItem(CustomLinkagePrimaryViewHolder holder, boolean checked, String title);

    void onItemClick(CustomLinkagePrimaryViewHolder holder, View clickedView, String title, int position);

    int getLayoutId();

    int getGroupLayoutId();

    int getGroupTextId();
}
