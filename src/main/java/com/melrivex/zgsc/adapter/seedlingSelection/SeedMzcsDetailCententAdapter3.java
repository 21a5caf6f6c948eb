/*
 * Adds one static row to the listing detail page, inflated from seed_mzcs_detail_centent_view3
 * with nothing bound to it. The caller's LinearLayoutHelper decides where vlayout places the
 * section, onCreateViewHolder and onBindViewHolder forward to the item methods, and the item count
 * is fixed at one, so the row shows only what the layout itself defines.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class SeedMzcsDetailCententAdapter3<T> extends DelegateAdapter.Adapter {
    private String tag = getClass().getSimpleName();
    private Context context;
    private LinearLayoutHelper layoutHelper;
    private List<T> items;

    public SeedMzcsDetailCententAdapter3(Context context, LinearLayoutHelper layoutHelper, List<T> items) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns ViewHolder, a
        // RecyclerViewHolder subclass.
        bindItemView((RecyclerViewHolder) holder, position);
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seed_mzcs_detail_centent_view3, parent, false));
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever list the constructor received.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is the view type, so the single row has type 0.
        return position;
    }

    public static class ViewHolder extends RecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
