/*
 * ArrayAdapter that lets each row item give its own view type and build its own view, so headers
 * and article rows share one ListView.
 */
package com.melrivex.zgsc.fragment.magazine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class MagazineArticleListAdapter extends ArrayAdapter<IMagazineArticleListViewItem> {

    public MagazineArticleListAdapter(Context context, List<IMagazineArticleListViewItem> items) {
        // Resource id 0 is passed because getView is overridden and each row inflates its own
        // layout.
        super(context, 0, items);
    }

    @Override
    public int getViewTypeCount() {
        // View types are RowType ordinals, so the count must cover every enum constant, here 4.
        return IMagazineArticleListViewItem.RowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMagazineArticleListViewItem item = getItem(position);
        // convertView is passed on as it is; ListView only offers a view of the same type for
        // reuse, which is why getItemViewType returns the row's type.
        return item.getView(LayoutInflater.from(parent.getContext()), convertView, position);
    }
}
