/*
 * vlayout section that shows a list of IDtuDeviceItem entries as one row holding a ListView. The
 * section always reports one item of view type 4, and createHolder inflates the given layout for
 * that type. Each bind finds the view with id itemView and gives it a new DtuDeviceListAdapter
 * built from the activity and the device list.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.IDtuDeviceItem;
import com.melrivex.zgsc.fragment.igcontrol.DtuDeviceListAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DtuHorizontalAdapter<T extends IDtuDeviceItem> extends DelegateAdapter.Adapter {

    private int layoutRes;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference, not copied, so the inner list adapter works on this same list.
     */
    private List<T> devices;
    private Activity activity;

    public DtuHorizontalAdapter(Activity activity, LayoutHelper layoutHelper, int layoutRes, List<T> devices) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutRes;
        this.devices = devices;
    }

    public interface OnItemBindView<T> {
    }

    public interface OnItemClickListener<T> {
        void onClick(RecyclerViewHolder holder, T item);
    }


    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // A fixed type that createHolder checks for; every position reports it.
        return 4;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDeviceList((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    public RecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Only type 4 is inflated; any other type returns null.
        if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return new RecyclerViewHolder(itemView);
        }

        return null;
    }


    /**
     * 绑定设备列表
     */
    public void bindDeviceList(RecyclerViewHolder holder, int position) {
        // A fresh inner adapter is set on every bind, so rebinding picks up the current contents
        // of devices. If the view is not a ListView, nothing is bound, and position is not used.
        // The raw cast to ArrayList requires devices to be an ArrayList instance, or it throws
        // ClassCastException.
        if (holder.findViewById(R.id.itemView) instanceof ListView) {
            ((ListView) holder.findViewById(R.id.itemView)).setAdapter(new DtuDeviceListAdapter(activity, (ArrayList) devices));
        }

    }

}
