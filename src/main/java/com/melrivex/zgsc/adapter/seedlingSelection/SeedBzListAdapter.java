/*
 * Backs a plain ListView with a list of any type, showing each item's toString as the text of one
 * seed_bz_list_view row; the detail content adapter feeds it the ensure list of a listing. getView
 * inflates a new row on every call and fills it through a fresh ViewHolder, so each row's text
 * always matches the item at its position.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.zgsc.R;

import java.util.List;

public class SeedBzListAdapter<T> extends BaseAdapter {
    private String logTag = getClass().getSimpleName();
    private Context context;
    private List<T> items;

    public SeedBzListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is edited.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seed_bz_list_view, parent, false);
        Log.e(logTag, "getView: " + items.get(position).toString());
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.textView.setText(items.get(position).toString());

        return convertView;
    }

    static class ViewHolder {
        private ImageView imageView;
        private TextView textView;

        ViewHolder(View view) {
            imageView = view.findViewById(R.id.image);
            textView = view.findViewById(R.id.text);
        }
    }
}
