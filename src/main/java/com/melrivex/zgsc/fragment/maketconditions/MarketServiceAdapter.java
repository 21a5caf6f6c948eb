/*
 * Feeds a list of market condition entries into one section of a DelegateAdapter-driven
 * RecyclerView. Each row inflates the same item layout, fills its custom item view from one entry,
 * and passes taps on the row to a listener set from outside. The list starts as the caller's own
 * list from the constructor. setData refills that list in place, while appendData swaps in a new
 * merged list; both redraw every row. The layout helper passed in is the one this section returns
 * for placing its rows.
 */
package com.melrivex.zgsc.fragment.maketconditions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.bean.MarketConditionBean;
import com.melrivex.zgsc.widget.CustomItemLinearLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MarketServiceAdapter extends DelegateAdapter.Adapter<RecyclerViewHolder> {

    /**
     * Backing list, indexed by adapter position. Null entries still count toward getItemCount but
     * are left unfilled when bound.
     */
    private List<MarketConditionBean> marketConditions;
    private String title = "水产政策";
    private LinearLayoutHelper layoutHelper;
    private Context context;
    private OnClickItemListener onItemClickListener;
    public MarketServiceAdapter(Context context,LinearLayoutHelper layoutHelper,int count,List<MarketConditionBean> list,String title){
        this.layoutHelper = layoutHelper;
        this.context = context;
        marketConditions = list;
        this.title = title;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
         View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_item_layout, parent, false);
         return new MarketServiceAdapter.ViewHolder(view);
    }



    /**
     * The click handler captures this entry and position, so a tap reports the values from the
     * last time this row was bound.
     */
    public void bindItemViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder instanceof MarketServiceAdapter.ViewHolder) {
            final MarketConditionBean condition = marketConditions.get(position);
            // A null entry returns early, so the row keeps whatever text, images and click handler
            // it had before.
            if(condition == null){
                return;
            }
            MarketServiceAdapter.ViewHolder itemHolder = (MarketServiceAdapter.ViewHolder) holder;
            itemHolder.itemLayout.setTitleText(condition.getTitle());
            itemHolder.itemLayout.setIsShowVideoTime(false);
            itemHolder.itemLayout.setTitleText2(R.drawable.consult_item_bg,condition.getTypeName());
            itemHolder.itemLayout.setVideoImages(condition.getImageUrl());
            itemHolder.itemLayout.setItemCollectTime(condition.getCreateTime());
            itemHolder.itemLayout.setItemCollectNameIsVis(false);
            itemHolder.itemLayout.setIsShowText2(true);
            itemHolder.itemLayout.setTitleTextColor(R.color.text_color_title);
            itemHolder.itemLayout.setTitle2TextColor(R.color.text_color_blue);
            itemHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The listener is read when the tap happens, not at bind time, so it must be
                   // set through setOnClickItemListener before the first tap.
                   onItemClickListener.onItemClick(v,condition,position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return marketConditions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Clears and refills the current list object. Before any appendData, this changes the very
     * list that was given to the constructor.
     */
    public void setData(List<MarketConditionBean> list) {
        marketConditions.clear();
        marketConditions.addAll(list);
        this.notifyDataSetChanged();
    }
    public void setOnClickItemListener(OnClickItemListener listener){
        onItemClickListener = listener;
    }
    /**
     * Copies the held entries and then the new ones into a fresh list, so 5 held plus 3 given
     * yields 8 in that order. The field is then pointed at the new list; the old list is left
     * untouched.
     */
    public void appendData(List<MarketConditionBean> list){
        List<MarketConditionBean> mergeList = new ArrayList<>();
        for (int i = 0; i < marketConditions.size(); i++){
        mergeList.add(marketConditions.get(i));
        }
        for (int i = 0; i < list.size(); i++){
            mergeList.add(list.get(i));
        }
        marketConditions = mergeList;
        notifyDataSetChanged();
    }
    static class ViewHolder extends RecyclerViewHolder {
        CustomItemLinearLayout itemLayout;
        LinearLayout layout;
        ViewHolder(View view) {
            super(view);
            // Fills itemLayout and layout through the MarketServiceAdapter$ViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}
