/*
 * Shows product types as a grid of icon-and-label tiles in a vlayout section arranged by a
 * GridLayoutHelper. A tap on a tile reports its position and ProductTypeBean to an
 * OnSeedSelectItemListener. The icon is chosen by position, not by bean content. setItems refills
 * the caller-supplied list in place and redraws the grid. getItemViewType is not overridden, so
 * every tile shares one view type and holders can be reused across positions.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedProducteBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

import java.util.List;

/**
 * 苗种选择，品种选择 带有图标的网格
 */
public class SeedMzxzGridAdapter extends DelegateAdapter.Adapter {

    Context context;
    private List<SeedProducteBean.ProductTypeBean> dataList;
    private GridLayoutHelper gridHelper;

    public OnSeedSelectItemListener listener;

    public void setListener(OnSeedSelectItemListener listener) {
        this.listener = listener;
    }

    private String className = this.getClass().getSimpleName();

    public SeedMzxzGridAdapter(Context context, GridLayoutHelper gridHelper, List<SeedProducteBean.ProductTypeBean> dataList) {
        this.dataList = dataList;
        this.gridHelper = gridHelper;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((RecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridHelper;
    }

    @NonNull
    public RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_common_grid_item, parent, false);
        // Every tile uses the same layout and holder class, so bindItemView's instanceof check
        // always passes.
        return new ViewHolder(root);
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final SeedProducteBean.ProductTypeBean data = dataList.get(position);
            Log.e(className, "onBindViewHolder: " + position);
            viewHolder.titleView.setText(data.getLabel());
            // Positions 0 to 3 get the fish, shrimp, crab and "other" icons in that order. For
            // example, the tile at position 2 shows the crab icon whatever its label says.
            // Positions 4 and above set no image, so a reused holder keeps the icon from the
            // position it last showed.
            if (position == 0) {
                viewHolder.imageView.setImageResource(R.drawable.icon_fish);
            } else if (position == 1) {
                viewHolder.imageView.setImageResource(R.drawable.icon_shrimp);
            } else if (position == 2) {
                viewHolder.imageView.setImageResource(R.drawable.icon_crab);
            } else if (position == 3) {
                viewHolder.imageView.setImageResource(R.drawable.icon_other);
            }
            //设置点击事件
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener has to be set through setListener before the first tap, since
                    // it is called directly.
                    listener.onItemSelected(v, position, data);
                }
            });
        }
    }

    /**
     * Refills the list passed to the constructor, so that list and the grid change together.
     */
    public void setItems(List<SeedProducteBean.ProductTypeBean> list) {
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 普通项ViewHolder
     */
    public static class ViewHolder extends RecyclerViewHolder {
        private XUIAlphaLinearLayout container;
        private ImageView imageView;
        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            imageView = itemView.findViewById(R.id.seed_image);
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
