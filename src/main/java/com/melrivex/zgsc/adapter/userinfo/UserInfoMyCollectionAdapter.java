/*
 * Acts as one vlayout DelegateAdapter section listing CollectionEntity rows. Each bind fills the
 * image, titles, name, time and video length from the entity. The check box is shown only when the
 * entity's selectShow is set. Check box taps are written straight back into the entity's select
 * flag. The item list and LayoutHelper are held by reference, not copied, so changes the caller
 * makes appear after the adapter is notified.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.user.CollectionEntity;
import com.melrivex.zgsc.widget.SmoothCheckBox;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.util.List;

/**
 * 我的收藏列表；编辑模式下每行显示勾选框，点击勾选框切换该行的选中状态
 */
public class UserInfoMyCollectionAdapter extends DelegateAdapter.Adapter<RecyclerViewHolder> {
    private final Context context;
    private final LayoutHelper layoutHelper;
    private final int layoutRes;
    private final List<CollectionEntity> items;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(CollectionEntity bean, int position);
    }

    public UserInfoMyCollectionAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, List<CollectionEntity> items) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout asks each section for its LayoutHelper; this one is the instance passed to the
        // constructor.
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from the layout resource passed in, which must contain every view id
        // looked up in onBindViewHolder.
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        CollectionEntity bean = items.get(position);
        ImageLoader.get().loadImage((ImageView) holder.itemView.findViewById(R.id.iv_image), bean.getCollection_url());
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getCollection_title());
        ((TextView) holder.itemView.findViewById(R.id.tv_sub_title)).setText(bean.getCollection_title2());
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getCollection_name());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.getCollection_time());
        ((TextView) holder.itemView.findViewById(R.id.tv_video_len)).setText(bean.getCollection_videotime());
        SmoothCheckBox checkBox = holder.itemView.findViewById(R.id.check_box);
        // Set on every bind, because recycled rows keep the previous row's visibility and checked
        // state.
        checkBox.setVisibility(bean.isSelectShow() ? View.VISIBLE : View.GONE);
        checkBox.setChecked(bean.isSelect());
        checkBox.setOnClickListener(v -> {
            // The entity holds the selection, and the view is updated from it after the toggle.
            bean.setSelect(!bean.isSelect());
            checkBox.setChecked(bean.isSelect());
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it reflects moves made since binding; it
                // is -1 if the row was removed.
                onItemClickListener.onClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }
}
