/*
 * Serves a list of IndexedListViewItem rows to a ListView as plain TextViews. It reports each
 * row's type so that headers and entries are recycled separately, and the type also decides
 * padding and weight. The list passed in is kept as the same object, so later changes to it show
 * after notifyDataSetChanged.
 */
package com.melrivex.zgsc.widget.indexableListView;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


import java.util.List;

/**
 * 索引列表的适配器：表头加粗显示字母，条目显示名称
 */
public class ContentAdapter extends BaseAdapter {

    private final Context context;
    private final List<IndexedListViewItem> items;

    public ContentAdapter(Context context, List<IndexedListViewItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IndexedListViewItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, one per RowType constant. Values from getItemViewType must stay below
        // this count, which holds because the row classes return an ordinal.
        return IndexedListViewItem.RowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getRowType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView, which every view made here is.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        IndexedListViewItem item = items.get(position);
        boolean header = item.getRowType() == IndexedListViewItem.RowType.HEADER_ITEM.ordinal();
        // At density 2, a header gets 8 px padding with 32 px on the left, and an entry gets 24 px
        // on every side.
        int padding = (int) (context.getResources().getDisplayMetrics().density * (header ? 4 : 12));
        view.setPadding(padding * (header ? 4 : 1), padding, padding, padding);
        // Set on every bind, so a reused view never keeps a style from its previous row.
        view.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        view.setText(item.getText());
        return view;
    }
}
