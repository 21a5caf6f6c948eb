/*
 * Supplies the list section of disease warnings, one row per DiseaseBean, and draws each row's
 * title, send date and formatted read count into a CustomImgRightLinearLayout. The first row gets
 * a rounded top background and the last a rounded bottom background with its divider hidden, so
 * the rows look like one card. refreshData replaces the contents in place, while appendData swaps
 * in a new list holding the old and the new items; both notify a full data change. Row taps go to
 * itemClickListener with the row's bean and position.
 */
package com.melrivex.zgsc.fragment.diseaseWarning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.utils.NumberUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.CustomImgRightLinearLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiseaseItemAdapter
        extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Starts as the caller's own list: refreshData clears and refills that same object, while
     * appendData replaces it with a fresh copy.
     */
    private List<DiseaseBean> diseaseList;
    private String className = this.getClass().getSimpleName();
    /**
     * Set through setOnItemClickListener; it is needed before any row is tapped, because the click
     * handler calls it directly.
     */
    OnClickItemListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((RecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public DiseaseItemAdapter(Context context,
                              LayoutHelper layoutHelper, List<DiseaseBean> diseaseList) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.diseaseList = diseaseList;
    }

    /*返回 layoutHelper */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.disease_listitem_layout, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(@NonNull RecyclerViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;

            // Position 0 is tested first, so a one-item list gets the top background with its
            // divider shown. With 3 items, rows 0, 1 and 2 get the top, middle and bottom
            // backgrounds.
            if (position == 0) {
                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.background_disease_top_white));
                holder.linesView.setVisibility(View.VISIBLE);
            } else if (position == diseaseList.size() - 1) {
                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.background_disease_bottom_white));
                holder.linesView.setVisibility(View.INVISIBLE);
            } else {
                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.background_disease_centent_white));
                holder.linesView.setVisibility(View.VISIBLE);
            }

            // Final so that the click handler below can capture this row's bean.
            final DiseaseBean item = diseaseList.get(position);
            holder.imgRightLayout.setTitleText(item.getTitle());
            holder.imgRightLayout.setVideoImages(context.getResources().getDrawable(R.drawable.icon_disease));
            holder.imgRightLayout.setItemCollectTime(item.getSentDate());
            holder.imgRightLayout.setIsShowVideoTime(false);
            holder.imgRightLayout.setTitleText2(0,"");
            // A missing or empty read count is shown as 0, for example "0阅读".
            holder.imgRightLayout.setItemCollectName(NumberUtils.formatNumber(StringUtils.isEmpty(item.getReads())?"0":item.getReads(), true)+"阅读");
            holder.imgRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    itemClickListener.onItemClick(v, item, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnClickItemListener onClickItemListener) {
        this.itemClickListener = onClickItemListener;
    }

    // 返回数据数量
    @Override
    public int getItemCount() {
        return diseaseList.size();
    }

    // 刷新数据
    public void refreshData(List<DiseaseBean> list){
        // Clears the held list and refills it in place, so passing that same list object would
        // leave it empty.
        diseaseList.clear();
        diseaseList.addAll(list);
        notifyDataSetChanged();
    }

    // 追加数据
    public void appendData(List<DiseaseBean> list) {
        // Copies the old items and then the new ones into a fresh list. For example, 10 shown plus
        // 5 fetched gives 15 rows in that order; the list passed in is not kept.
        List<DiseaseBean> copyList = new ArrayList<>();

        for (int i = 0; i < diseaseList.size(); i++) {
            copyList.add(diseaseList.get(i));
        }

        for (int i = 0; i < list.size(); i++) {
            copyList.add(list.get(i));
        }

        // From here on, the adapter no longer shares its list with the constructor's caller.
        diseaseList = copyList;
        notifyDataSetChanged();
    }


    // 获取每个view的type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Finds its three views by id in the constructor, so binding does no lookups.
     */
    static class ViewHolder
            extends RecyclerViewHolder {
        private LinearLayout layout;
        private CustomImgRightLinearLayout imgRightLayout;
        private View linesView;

        ViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            imgRightLayout = (CustomImgRightLinearLayout)  view.findViewById(R.id.img_right_layout);
            linesView = view.findViewById(R.id.lines);
        }
    }
}
