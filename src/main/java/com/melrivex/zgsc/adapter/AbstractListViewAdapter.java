/*
 * Base for ListView adapters backed by a List. It holds the activity only through a WeakReference,
 * so the adapter does not keep the activity alive. Subclasses supply getView.
 */
package com.melrivex.zgsc.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.melrivex.zgsc.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据适配器抽象类
 */
public abstract class AbstractListViewAdapter<T> extends BaseAdapter {

    protected List<T> data = new ArrayList<>();
    protected WeakReference<Activity> activityRef;


    public AbstractListViewAdapter(Activity activity, List<T> data) {
        this.data = data;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end return null instead of throwing; getItemId simply reuses
        // the position.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
