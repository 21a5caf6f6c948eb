package com.xuexiang.xui.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for XUI's BaseListAdapter (library not served here): a ListView adapter that inflates
 * the subclass's layout, keeps a view holder in the view's tag and remembers a selected position.
 */
public abstract class BaseListAdapter<T, H> extends BaseAdapter {

    protected final Context mContext;
    protected final List<T> mData = new ArrayList<>();
    /** -1 for none. */
    protected int mSelectPosition = -1;

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    public BaseListAdapter(Context context, Collection<T> data) {
        this(context);
        if (data != null) {
            mData.addAll(data);
        }
    }

    public BaseListAdapter(Context context, T[] data) {
        this(context, data == null ? null : Arrays.asList(data));
    }

    protected abstract int getLayoutId();

    protected abstract H newViewHolder(View convertView);

    protected abstract void convert(H holder, T item, int position);

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
