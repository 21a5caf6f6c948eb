/*
 * Shows buy entries as one vlayout section. Each row is bound from a SeedMzqgListBean with name,
 * category, spec, amount and creation time, and its edit, delete and row taps are handed to an
 * OnSeedSelectItemListener. The caller's list is shared until addItems runs, because removeItem
 * and replaceItems edit the current list in place while addItems swaps in a new copy. Every edit
 * ends in notifyDataSetChanged, which rebinds all rows so the position captured by each click
 * handler is refreshed.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SeedManagerBuyListAdapter<T> extends DelegateAdapter.Adapter {
    private String tag = getClass().getSimpleName();
    private Context context;
    private LinearLayoutHelper layoutHelper;
    private List<T> items;
    public OnSeedSelectItemListener listener;
    /**
     * Written by the delete handlers with the position of the tapped row.
     */
    private int selectedPosition;

    public SeedManagerBuyListAdapter(Context context, LinearLayoutHelper layoutHelper, List<T> items) {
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
                .inflate(R.layout.seed_manager_buy_list_view, parent, false));
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Every item must be a SeedMzqgListBean whatever T is; any other type throws
            // ClassCastException here.
            final SeedMzqgListBean bean = (SeedMzqgListBean) items.get(position);
            viewHolder.nameText.setText(bean.getPurchase());
            viewHolder.categoryText.setText(bean.getCategoryName());
            // An empty or missing spec name shows the fixed text meaning no spec.
            if (!StringUtils.isEmpty(bean.getSpecName())){
                viewHolder.specText.setText(bean.getSpecName());
            }else {
                viewHolder.specText.setText("无规格");
            }
            viewHolder.totalText.setTextColor(context.getResources().getColor(R.color.seed_acquisition));
            // The amount is the buy number alone when there is no unit, or number/unit otherwise,
            // e.g. buy number 200 and unit kg give "200/kg".
            if (StringUtils.isEmpty(bean.getUnit())) {
                viewHolder.totalText.setText(bean.getBuyNumber());
            } else {
                viewHolder.totalText.setText(bean.getBuyNumber() + "/" + bean.getUnit());
            }
            String createTime = DateExtendUtils.formatDateString(bean.getCreateTime());
            viewHolder.timeText.setText(createTime);
            // Edit taps and row taps both reach onItemSelected with the same bean, so the listener
            // must tell them apart by the view it receives; setListener must have run before any
            // tap.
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
            // Returning false leaves the long press unconsumed, so when the finger lifts the
            // delete click handler above also runs, after onItemUnselected.
            viewHolder.deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    selectedPosition = position;
                    listener.onItemUnselected(v, position, bean);
                    return false;
                }
            });
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(v, position, bean);
                }
            });
        }
    }

    public void setListener(OnSeedSelectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes the first element equal to bean; if none matches the list is unchanged but every row
     * is still rebound.
     */
    public void removeItem(SeedMzqgListBean bean) {
        items.remove(bean);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param newItems
     */
    public void addItems(List<T> newItems) {
        // Copies the old items and then the new ones into a fresh list, so the list first passed
        // in stays as it was and later edits go to the copy.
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
     * Edits the current list in place; resultList must be a different list object, because
     * clearing first would also empty it.
     */
    public void replaceItems(List<T> resultList) {
        items.clear();
        items.addAll(resultList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the row at
        // that same position.
        return position;
    }

    public static class ViewHolder extends RecyclerViewHolder {
        private XUILinearLayout itemLayout;
        private TextView nameText, titleText, totalText, categoryText, requirementLabel, specText, timeText, stateText;
        private LinearLayout contentLayout;
        private AppCompatButton updateButton, deleteButton;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.mzqg_item_layout);
            nameText = view.findViewById(R.id.mzqg_name);
            titleText = view.findViewById(R.id.mzqg_title);
            totalText = view.findViewById(R.id.qg_total);
            categoryText = view.findViewById(R.id.pz);
            requirementLabel = view.findViewById(R.id.tv_requirement);
            specText = view.findViewById(R.id.requirement);
            timeText = view.findViewById(R.id.time);
            stateText = view.findViewById(R.id.mzqg_state);
            contentLayout = view.findViewById(R.id.content_layout);
            updateButton = view.findViewById(R.id.btn_update);
            deleteButton = view.findViewById(R.id.btn_delete);
        }
    }
}
