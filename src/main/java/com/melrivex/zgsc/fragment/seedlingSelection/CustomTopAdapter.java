/*
 * Renders the single title row of a recommended-products section, with a centered title in the
 * primary colour and a right-hand area that opens SeedMzcsListFragment. Navigation goes through
 * the package-private fragment field, which this class never assigns, so whoever creates the
 * adapter must set it.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.SingleDelegateAdapter;
import com.melrivex.zgsc.widget.CustomItemTitleLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * 推荐商品标题栏适配器
 */
class CustomTopAdapter extends SingleDelegateAdapter {
    /**
     * Package-private so the creating code can set it; the click handler opens pages through it,
     * so it must be assigned before the right area is tapped.
     */
    SeedMzcsDetailsFragment fragment;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes each holder given to this adapter is a RecyclerViewHolder, which
        // bindItemView needs for findViewById.
        bindItemView((RecyclerViewHolder) holder, position);
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, int position) {
        CustomItemTitleLayout customItemTitleLayout = (CustomItemTitleLayout) holder.findViewById(R.id.customItemLayout);
        customItemTitleLayout.setLayoutVis(false, true,false);
        customItemTitleLayout.setCenterTitleColor(R.color.colorPrimary);
        customItemTitleLayout.setCenterTitle("---  推荐商品  ---");
        customItemTitleLayout.setRightLayoutOnClick(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.openPage(SeedMzcsListFragment.class);
                    }
                });

    }

    protected CustomTopAdapter() {
        super(0);
    }

}
