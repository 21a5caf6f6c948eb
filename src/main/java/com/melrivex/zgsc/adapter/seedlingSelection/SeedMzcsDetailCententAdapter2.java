/*
 * Supplies one fixed row for the listing detail page: a CustomItemTitleLayout header with a left
 * title and a right text reading view all. The caller supplies the vlayout LinearLayoutHelper that
 * places the section, onCreateViewHolder and onBindViewHolder forward to the item methods, and
 * binding sets only fixed texts on the header, so the row looks the same on every bind.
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
import com.melrivex.zgsc.widget.CustomItemTitleLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class SeedMzcsDetailCententAdapter2<T> extends DelegateAdapter.Adapter {
    private String tag = getClass().getSimpleName();
    private Context context;
    private LinearLayoutHelper layoutHelper;
    private List<T> items;

    public SeedMzcsDetailCententAdapter2(Context context, LinearLayoutHelper layoutHelper, List<T> items) {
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
        bindItemView((RecyclerViewHolder) holder, position);
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seed_mzcs_detail_centent_view2, parent, false));
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only builds this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleLayout.setLayoutVis(true, false, true);
        viewHolder.titleLayout.setRightTv("查看全部");
        // The title reads product reviews with the count 10 written into the string itself, not
        // taken from any item.
        viewHolder.titleLayout.setLeftTitle("商品评价(10)");
    }

    @Override
    public int getItemCount() {
        // Always one row, so position is always 0 when binding.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is the view type, so the single row has type 0.
        return position;
    }

    public static class ViewHolder extends RecyclerViewHolder {
        private RecyclerView recyclerView;
        private CustomItemTitleLayout titleLayout;

        public ViewHolder(View view) {
            super(view);
            titleLayout = view.findViewById(R.id.customItemLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }
}
