/*
 * Shows product cards (SeedMzcsListBean) with an image, a name and a price in a vlayout section
 * that uses any LayoutHelper. The image is the first file address when fileList has entries.
 * Otherwise it is the bean's head image, and a fixed remote URL is used when the chosen address is
 * empty, with a local placeholder shown while loading. Taps on a card report the position and bean
 * to an OnSeedSelectItemListener set through setListener. setItems refills the caller's list in
 * place and redraws.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

import java.util.List;

/**
 * 苗种优选Adapter
 */
public class SeedMzyxAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private List<SeedMzcsListBean> dataList;
    private LayoutHelper layoutHelper;

    public OnSeedSelectItemListener listener;

    public void setListener(OnSeedSelectItemListener listener) {
        this.listener = listener;
    }

    private String className = this.getClass().getSimpleName();

    public SeedMzyxAdapter(Context context, LayoutHelper layoutHelper, List<SeedMzcsListBean> dataList) {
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
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_ymys_list_item, parent, false);
        return new ViewHolder(root);
    }

    public void bindItemView(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Binding is skipped for an empty list, although getItemCount returns the list size,
            // so no bind is requested then.
            if (dataList.size() > 0) {
                final SeedMzcsListBean listBean = dataList.get(position);
                // Once fileList has any entry, the head image is no longer considered. For
                // example, a single file entry with an empty address loads the fixed URL, not the
                // head image.
                if (listBean.getFileList() != null && listBean.getFileList().size() > 0) {
                    Glide.with(context).load(StringUtils.isEmpty(listBean.getFileList().get(0).getFileAddress()) ? "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3649178992,1821853682&fm=26&gp=0.jpg" : listBean.getFileList().get(0).getFileAddress()).placeholder(R.drawable.xui_ic_default_img).into(viewHolder.imageView);
                } else {
                    Glide.with(context).load(StringUtils.isEmpty(listBean.getHeadImage()) ? "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3649178992,1821853682&fm=26&gp=0.jpg" : listBean.getHeadImage()).placeholder(R.drawable.xui_ic_default_img).into(viewHolder.imageView);
                }
                viewHolder.titleView.setText(listBean.getProduct());
                // The price text has three outcomes. An empty sale price shows a placeholder. A
                // price with an empty unit shows the price alone, such as "12". A price with a
                // unit shows both, such as "12/kg".
                if (StringUtils.isEmpty(listBean.getSalePrice())) {
                    viewHolder.priceView.setText("暂无报价");
                } else {
                    if (StringUtils.isEmpty(listBean.getUnit())) {
                        viewHolder.priceView.setText(listBean.getSalePrice());
                    } else {
                        viewHolder.priceView.setText( listBean.getSalePrice() + "/" + listBean.getUnit());
                    }
                }
                viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures the bound position and bean, so the listener must be set before
                        // the card is tapped.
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
        // Each position gets its own view type, so a holder is only reused for the same index.
        return position;
    }

    /**
     * 刷新总列表数据
     *
     * @param list
     */
    public void setItems(List<SeedMzcsListBean> list) {
        // Clears and refills the constructor's list, so the caller's list changes along with the
        // adapter.
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public static class HeadViewHolder extends RecyclerViewHolder {
        protected HeadViewHolder() {
            super(null);
        }
    }

    /**
     * 普通项ViewHolder
     */
    public static class ViewHolder extends RecyclerViewHolder {
        private XUIFrameLayout cardView;
        private RadiusImageView imageView;
        private TextView titleView;
        private TextView priceView;
        private TextView soldView;

        /**
         * Looks up the card's views once so binding only assigns values.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            imageView = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            soldView = itemView.findViewById(R.id.tv_sold);
        }
    }
}
