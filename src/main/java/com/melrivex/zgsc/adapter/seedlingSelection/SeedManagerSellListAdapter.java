/*
 * Shows sale listings as one vlayout section, binding each SeedMzcsListBean into a
 * CustomItemLinearLayout row with a title, creation time, price text and a cover image loaded by
 * Glide. Row taps and the edit and delete buttons report to an OnSeedSelectItemListener that
 * setListener must supply before any tap. removeItem and replaceItems edit the current list in
 * place, addItems replaces it with a fresh copy, and each change rebinds every row through
 * notifyDataSetChanged.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.CustomItemLinearLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SeedManagerSellListAdapter<T> extends DelegateAdapter.Adapter {
    private String tag = getClass().getSimpleName();
    private Context context;
    private LinearLayoutHelper layoutHelper;
    private List<T> items;
    public OnSeedSelectItemListener listener;
    private int selectedPosition;

    public SeedManagerSellListAdapter(Context context, LinearLayoutHelper layoutHelper, List<T> items) {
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
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seed_manager_sell_list_view, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Items that are not SeedMzcsListBean, null included, are skipped, and the row keeps
            // whatever the inflated layout shows.
            if (items.get(position) instanceof SeedMzcsListBean) {
                // Hides the video time and the second text line of the row widget before filling
                // it.
                viewHolder.customItem.setIsShowVideoTime(false);
                viewHolder.customItem.setIsShowText2(false);
                final SeedMzcsListBean bean = (SeedMzcsListBean) items.get(position);
                if (bean != null) {
                    viewHolder.customItem.setItemCollectTime(StringUtils.formatTime(bean.getCreateTime()));
                    // Product and spec go on two lines of the title; a null spec name appears as
                    // the text null, as Java string joining gives.
                    viewHolder.customItem.setTitleText(bean.getProduct() + "\n" + bean.getSpecName());
                    // 报价为空时显示暂无报价
                    if (StringUtils.isEmpty(bean.getSalePrice())) {
                        viewHolder.customItem.setItemCollectName("暂无报价");
                    } else {
                        // With a unit the price reads, e.g., price 35 and unit pot as "￥ 35/pot";
                        // without a unit it is the bare price "35", with no currency sign.
                        if (StringUtils.isEmpty(bean.getUnit())) {
                            viewHolder.customItem.setItemCollectName(bean.getSalePrice());
                        } else {
                            viewHolder.customItem.setItemCollectName("￥ " + bean.getSalePrice() + "/" + bean.getUnit());
                        }
                    }
                    // The price text size and colour are set again on every bind, so a reused row
                    // never keeps other values.
                    viewHolder.customItem.setItemCollectNameSize(20);
                    viewHolder.customItem.setItemCollectNameColor(R.color.oldlace2);
                    viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemSelected(v, position, bean);
                        }
                    });

                    // The cover image comes from the first attached file when the file list has
                    // any, otherwise from the head image. In either branch an empty address falls
                    // back to the same fixed remote image, so a listing whose first file has no
                    // address does not use its head image. The placeholder shows until loading
                    // finishes.
                    if (bean.getFileList() != null && bean.getFileList().size() > 0) {
                        ((RequestBuilder) Glide.with(context)
                                .load(StringUtils.isEmpty(((SeedMzcsListBean.FileListBean) bean.getFileList().get(0)).getFileAddress()) ? "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3649178992,1821853682&fm=26&gp=0.jpg" : ((SeedMzcsListBean.FileListBean) bean.getFileList().get(0)).getFileAddress())
                                .placeholder(R.drawable.xui_ic_default_img)).into(viewHolder.customItem.getVideoImage());
                    } else {
                        ((RequestBuilder) Glide.with(context)
                                .load(StringUtils.isEmpty(bean.getHeadImage()) ? "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3649178992,1821853682&fm=26&gp=0.jpg" : bean.getHeadImage())
                                .placeholder(R.drawable.xui_ic_default_img)).into(viewHolder.customItem.getVideoImage());
                    }
                    // Edit taps, delete taps and row taps all reach onItemSelected with the same
                    // bean; the listener tells them apart by the view it receives.
                    viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemSelected(v, position, bean);
                        }
                    });
                    viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedPosition = position;
                            listener.onItemSelected(v, position, bean);
                        }
                    });
                    // Returning false leaves the long press unconsumed, so lifting the finger also
                    // runs the delete click handler, after onItemUnselected.
                    viewHolder.deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            selectedPosition = position;
                            listener.onItemUnselected(v, position, bean);
                            return false;
                        }
                    });
                }
            }
        }
    }

    public void setListener(OnSeedSelectItemListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the first element equal to bean; if none matches nothing changes, but all rows are
     * still rebound.
     */
    public void removeItem(SeedMzcsListBean bean) {
        items.remove(bean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 添加数据
     *
     * @param newItems
     */
    public void addItems(List<T> newItems) {
        // Copies the old items and then the new ones into a fresh list, so the list first passed
        // in is no longer edited by this adapter.
        List<T> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(items.get(i));
        }
        for (int j = 0; j < newItems.size(); j++) {
            list.add(newItems.get(j));
        }
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Edits the current list in place; resultList must be a different list object, because clear
     * runs first and would empty it too.
     */
    public void replaceItems(List<T> resultList) {
        items.clear();
        items.addAll(resultList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only reused for the row at the same
        // position.
        return position;
    }

    public static class ViewHolder extends RecyclerViewHolder {
        private LinearLayout itemLayout;
        /**
         * Row widget that holds the title, time, price and the cover ImageView returned by
         * getVideoImage.
         */
        private CustomItemLinearLayout customItem;
        private LinearLayout contentLayout;
        private AppCompatButton updateButton, deleteButton;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.mzcs_item_layout);
            customItem = view.findViewById(R.id.item_layout);
            contentLayout = view.findViewById(R.id.content_layout);
            updateButton = view.findViewById(R.id.btn_update);
            deleteButton = view.findViewById(R.id.btn_delete);
        }
    }
}
