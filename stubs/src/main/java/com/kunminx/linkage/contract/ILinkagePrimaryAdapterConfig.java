package com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

/**
 * Stand-in for linkage-recyclerview's ILinkagePrimaryAdapterConfig (library not served here), under
 * the names its implementers use: {@code a(context)} setContext, {@code a()} row layout, {@code b()}
 * title view id, {@code c()} clickable layout id, {@code a(holder, selected, title)} bind,
 * {@code a(holder, view, title)} click.
 */
public interface ILinkagePrimaryAdapterConfig {

    void a(Context context);

    int a();

    int b();

    int c();

    void a(LinkagePrimaryViewHolder holder, boolean selected, String title);

    void a(LinkagePrimaryViewHolder holder, View view, String title);
}
