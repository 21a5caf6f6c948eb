/*
 * Renders a list of title/value pairs from SeedDetailsBean as rows inside a vlayout section laid
 * out by the LinearLayoutHelper the caller supplies. RecyclerView reaches createHolder through
 * onCreateViewHolder, which inflates one row layout, and reaches bindItemView through
 * onBindViewHolder. The adapter keeps the caller's list reference rather than a copy, so
 * setDetails changes that same list in place before redrawing.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedDetailsBean;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class SeedMzqgDetailsAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private List<SeedDetailsBean> detailList;
    private LinearLayoutHelper layoutHelper;

    private String className = this.getClass().getSimpleName();

    public SeedMzqgDetailsAdapter(Context context, LinearLayoutHelper layoutHelper, List<SeedDetailsBean> detailList) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.detailList = detailList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createHolder, which only ever builds a
        // CententViewHolder.
        bindItemView((RecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_mzqg_details_view, parent, false);
        return new CententViewHolder(root);
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder instanceof CententViewHolder) {
            CententViewHolder cententHolder = (CententViewHolder) holder;
            SeedDetailsBean bean = detailList.get(position);
            cententHolder.titleView.setText(bean.getTitle());
            // The bean's color value is resolved through Resources, so it must be a color resource
            // id and not a raw ARGB int.
            cententHolder.valueView.setTextColor(context.getResources().getColor(bean.getValueFondColor()));
            cententHolder.valueView.setText(bean.getValue());
        }
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a holder is
        // only reused for the same index; createHolder ignores the type anyway.
        return position;
    }

    /**
     * 刷新总列表数据
     *
     * @param list
     */
    public void setDetails(List<SeedDetailsBean> list) {
        // Clearing comes first, so the passed list must be a different object from the held one,
        // or it is emptied before being copied back.
        detailList.clear();
        detailList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 普通项ViewHolder
     */
    public static class CententViewHolder extends RecyclerViewHolder {
        private TextView titleView;
        private TextView valueView;

        public CententViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView);
            valueView = itemView.findViewById(R.id.textView2);
        }
    }
}
