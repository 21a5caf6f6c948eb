/*
 * Lists consulting articles as rows of a vlayout DelegateAdapter block, one row for each
 * ConsultAllBean. Each row is a CustomItemLinearLayout filled with the title, type tag, image,
 * creation time and a formatted read count. A tap on the row's outer layout goes to the listener
 * set through setOnClickItemListener, together with the bean and its position. The list can be
 * refilled in place with replaceItems or extended with appendItems, and both redraw the whole
 * block through notifyDataSetChanged.
 */
package com.melrivex.zgsc.adapter.consulting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.bean.consulting.ConsultAllBean;
import com.melrivex.zgsc.utils.NumberUtils;
import com.melrivex.zgsc.widget.CustomItemLinearLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConsultServiceAdapter extends DelegateAdapter.Adapter {
    private LinearLayoutHelper layoutHelper;
    private List<ConsultAllBean> items;
    private Context context;
    private OnClickItemListener clickListener;
    /**
     * The constructor replaces this default with its category argument.
     */
    private String category = "水产政策";

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((RecyclerViewHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ConsultServiceAdapter(Context context, LinearLayoutHelper layoutHelper, int count, List<ConsultAllBean> items, String category) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        // The list is kept by reference, not copied, so replaceItems clears and refills the
        // caller's own list object.
        this.items = items;
        this.category = category;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull
                                                           ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type. For example, row 3 reports type 3.
        return position;
    }

    public void bindItemViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // item and position are final so that the click listener created below captures the
            // values of this bind.
            final ConsultAllBean item = items.get(position);
            ViewHolder h = (ViewHolder) holder;
            h.itemLayout.setTitleText(item.getTitle());
            h.itemLayout.setIsShowVideoTime(false);
            h.itemLayout.setTitleText2(R.drawable.consult_item_bg, item.getInformationType());
            h.itemLayout.setVideoImages(item.getImageUrl());
            h.itemLayout.setItemCollectTime(item.getCreateTime());
            // An empty read count is shown as "0". The formatted number is followed by a fixed
            // suffix.
            h.itemLayout.setItemCollectName(NumberUtils.formatNumber(item.getReads().equals("") ? "0" : item.getReads(),true) + "阅读");
            h.itemLayout.setIsShowText2(true);
            h.itemLayout.setTitleTextColor(R.color.text_color_title);
            h.itemLayout.setTitle2TextColor(R.color.text_color_blue);
            h.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickListener is read when the click happens, so a listener set after
                    // binding is still used.
                    clickListener.onItemClick(v, item, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the current list object rather than swapping references, so callers
     * holding that list see the change too.
     */
    public void replaceItems(List<ConsultAllBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener itemListener) {
        this.clickListener = itemListener;
    }

    /**
     * Builds a new list with the old items followed by the new ones and swaps it in. For example,
     * 10 existing plus 5 appended gives 15 items in that order. After this, the list passed to the
     * constructor is no longer touched by replaceItems.
     */
    public void appendItems(List<ConsultAllBean> items) {
        List<ConsultAllBean> temp = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            temp.add(this.items.get(i));
        }
        for (int j = 0; j < items.size(); j++) {
            temp.add(items.get(j));
        }
        this.items = temp;
        notifyDataSetChanged();
    }


    /**
     * Holds the row's two views. ButterKnife.bind fills them in the constructor.
     */
    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.item_layout)
        CustomItemLinearLayout itemLayout;
        @BindView(R.id.layout)
        LinearLayout layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
