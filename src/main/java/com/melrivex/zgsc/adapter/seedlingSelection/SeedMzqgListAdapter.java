/*
 * Binds purchase requests (SeedMzqgListBean) into rows of a vlayout section, and forwards row taps
 * to an OnSeedSelectItemListener. Each row shows the buyer, category, spec, quantity with unit,
 * the publisher's avatar, name and region, the creation time and a validity period. Holder
 * creation and binding go through createHolder and bindItemView. Data arrives through the
 * constructor, through setItems, which refills the current list in place, or through appendItems,
 * which swaps in a new list; each path ends with notifyDataSetChanged. setListener must be called
 * before any row is tapped, because the click handler calls the listener directly.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.CircleImageView;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SeedMzqgListAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private List<SeedMzqgListBean> dataList;
    private LinearLayoutHelper layoutHelper;

    /**
     * The listener is read when a click happens rather than at bind time, so a later setListener
     * also applies to rows that are already bound.
     */
    public OnSeedSelectItemListener listener;

    public void setListener(OnSeedSelectItemListener listener) {
        this.listener = listener;
    }

    private String className = this.getClass().getSimpleName();

    public SeedMzqgListAdapter(Context context, LinearLayoutHelper layoutHelper, List<SeedMzqgListBean> dataList) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.dataList = dataList;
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
        return layoutHelper;
    }

    @NonNull
    public RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_mzqg_list_view, parent, false);
        return new CententViewHolder(root);
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, final int position) {
        // Logs every bind at error level together with its position.
        Log.e(className, "onBindViewHolder: " + position);
        if (holder instanceof CententViewHolder) {
            CententViewHolder cententHolder = (CententViewHolder) holder;
            final SeedMzqgListBean listBean = dataList.get(position);
            // For a null entry nothing is set, so the row keeps its layout defaults or the text
            // from an earlier bind at that index.
            if (listBean != null) {
                cententHolder.nameView.setText(listBean.getPurchase());
                cententHolder.qgpzNameView.setText(listBean.getCategoryName());
                //规格要求
                if (!StringUtils.isEmpty(listBean.getSpecName())) {
                    // The spec text falls back to a fixed label whenever StringUtils.isEmpty
                    // reports the spec name as empty.
                    cententHolder.requirementView.setText(listBean.getSpecName());
                } else {
                    cententHolder.requirementView.setText("无规格");
                }
                //收购状态
                cententHolder.stateView.setText("长期收购");
                // The state label and its background are fixed, whatever the bean holds.
                cententHolder.stateView.setBackgroundResource(R.drawable.background_maket_condition_acquisition);
                //收购总量
                cententHolder.totalView.setTextColor(context.getResources().getColor(R.color.seed_acquisition));
                //收购总量
                cententHolder.totalView.setText(listBean.getBuyNumber() + listBean.getUnit());
                //发布人
                cententHolder.releaseNameView.setText(listBean.getLinkMan());
                //发布时间
                String dateToString = DateExtendUtils.formatDateString(listBean.getCreateTime());
                // The creation time is shown in the form that DateExtendUtils.formatDateString
                // produces, not as the raw string.
                cententHolder.releaseTimeView.setText(dateToString);
                //收购地区
                cententHolder.releaseLocationView.setText(listBean.getRegion());
                //发布人 图像
                Glide.with(context)
                        .load(listBean.getHeadImage())
                        .placeholder(R.drawable.default_photo).into(cententHolder.releaseAvatar);
                //时间
                if (StringUtils.isEmpty(listBean.getStartTime()) && StringUtils.isEmpty(listBean.getEndTime())) {
                    // There are three cases. If both times are empty, a placeholder is shown. If
                    // only the start is empty, the text reads "截止到:" plus the formatted end.
                    // Otherwise the text is the formatted start, " ~ ", then the formatted end.
                    // For example, start empty and end T gives "截止到:" + formatTime(T).
                    cententHolder.timeView.setText("暂无时间");
                } else if (StringUtils.isEmpty(listBean.getStartTime())) {
                    cententHolder.timeView.setText("截止到:" + StringUtils.formatTime(listBean.getEndTime()));
                } else {
                    cententHolder.timeView.setText(StringUtils.formatTime(listBean.getStartTime()) + " ~ " + StringUtils.formatTime(listBean.getEndTime()));
                }
                //点击列表项
                cententHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position and bean are captured when the row is bound, so a click
                        // reports the values from the latest bind. The full rebinds after setItems
                        // or appendItems refresh these values.
                        listener.onItemSelected(v, position, listBean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps each holder tied to one index.
        return position;
    }

    /**
     * 滚动到底部加载数据后刷新列表
     *
     * @param list 需要刷新的数据
     */
    public void appendItems(List<SeedMzqgListBean> list) {
        // Builds a new list holding the old rows and then the new ones. For example, 10 existing
        // rows plus 5 new ones give 15 rows, all rebound by notifyDataSetChanged. The caller's
        // original list stops tracking the adapter once the new list is swapped in.
        List<SeedMzqgListBean> newsList = new ArrayList<>();
        for (int i = 0; i < this.dataList.size(); i++) {
            newsList.add(this.dataList.get(i));
        }
        for (int i = 0; i < list.size(); i++) {
            newsList.add(list.get(i));
        }
        this.dataList = newsList;
        notifyDataSetChanged();
    }

    /**
     * 刷新总列表数据
     *
     * @param list
     */
    public void setItems(List<SeedMzqgListBean> list) {
        // Refills whichever list is current, which may be the caller's list or the copy made by
        // appendItems.
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 普通项ViewHolder
     */
    public static class CententViewHolder extends RecyclerViewHolder {
        /**
         * This is the view that receives the click listener in bindItemView.
         */
        private XUILinearLayout itemLayout;
        //名称
        private TextView nameView;
        //标题
        private TextView titleView;
        private LinearLayout totalLayout;
        //总量
        private TextView totalView;
        //品类
        private TextView qgpzView;
        //品类名称
        private TextView qgpzNameView;
        //状态
        private TextView stateView;
        //规格要求
        private TextView requirementLabelView;
        //规格要求
        private TextView requirementView;
        //时间
        private TextView timeLabelView;
        //时间
        private TextView timeView;
        private XUIRelativeLayout contentLayout;
        //头像
        private CircleImageView releaseAvatar;
        //发布人
        private TextView releaseNameView;
        //发布地址
        private TextView releaseLocationView;
        //发布时间
        private TextView releaseTimeView;

        /**
         * All child views are looked up once here, so binding only sets their values.
         */
        public CententViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.mzqg_item_layout);
            //名称
            nameView = itemView.findViewById(R.id.mzqg_name);
            //标题
            titleView = itemView.findViewById(R.id.mzqg_title);
            totalLayout = itemView.findViewById(R.id.total_layout);
            //总量
            totalView = itemView.findViewById(R.id.qg_total);
            //品类
            qgpzView = itemView.findViewById(R.id.qgpz);
            //品类名称
            qgpzNameView = itemView.findViewById(R.id.qgpz_name);
            //状态
            stateView = itemView.findViewById(R.id.mzqg_state);
            //规格要求
            requirementLabelView = itemView.findViewById(R.id.qg_requirement);
            //规格要求
            requirementView = itemView.findViewById(R.id.requirement);
            //时间
            timeLabelView = itemView.findViewById(R.id.qg_time);
            //时间
            timeView = itemView.findViewById(R.id.time);
            contentLayout = itemView.findViewById(R.id.content_layout);
            //头像
            releaseAvatar = itemView.findViewById(R.id.mzqg_release_tx);
            //发布人
            releaseNameView = itemView.findViewById(R.id.mzqg_release_name);
            //发布地址
            releaseLocationView = itemView.findViewById(R.id.mzqg_release_weizhi);
            //发布时间
            releaseTimeView = itemView.findViewById(R.id.mzqg_release_time);
        }
    }
}
