package com.melrivex.zgsc.adapter;

import androidx.annotation.NonNull;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Grid adapter that shows each AdapterItem's icon, the first character of its title and the full
 * title; null items are left unbound.
 */
public class CommonGridAdapter extends BaseRecyclerAdapter<AdapterItem> {

    private boolean circle;

    public CommonGridAdapter() {
        super();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_common_grid_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, AdapterItem item) {
        if (item == null) {
            return;
        }
        RadiusImageView ivItem = holder.findViewById(R.id.riv_item);
        // circle starts false and is applied on every bind, so recycled views get the current
        // value.
        ivItem.setCircle(circle);
        ImageLoader.get().loadImage(ivItem, item.getIcon());
        // The title must have at least one character: for "Herbs" the short label is "H".
        holder.text(R.id.tv_title, item.getTitle().toString().substring(0,1));
        holder.text(R.id.tv_sub_title, item.getTitle());
    }
}
