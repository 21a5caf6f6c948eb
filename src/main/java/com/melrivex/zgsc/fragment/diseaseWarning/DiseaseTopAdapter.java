/*
 * Supplies a fixed two-row section that describes the current DiseaseBean. Row 0 shows its
 * affectInfo together with the titleText2 and titleImg2 pair, and row 1 shows its diseaseControl
 * with that pair hidden. Until setDiseaseBean receives a non-null bean, binding only sets each
 * row's visibility and background and leaves the texts as they are. Once a bean is held, every
 * bind also rewrites the title and content from it and routes taps on titleText2 to listener with
 * that bean.
 */
package com.melrivex.zgsc.fragment.diseaseWarning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class DiseaseTopAdapter<T>
        extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<DiseaseBean> diseaseList;
    /**
     * Null until setDiseaseBean gets a non-null bean; after that it can be replaced but never
     * cleared.
     */
    private DiseaseBean currentBean;

    /**
     * Set through setListener; it must be in place before titleText2 is tapped, because the click
     * handler calls it directly.
     */
    DiseaseTopInterface listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((RecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public DiseaseTopAdapter(Context context, LayoutHelper layoutHelper, List<DiseaseBean> diseaseList) {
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
        final View view = LayoutInflater.from(context).inflate(R.layout.disease_top_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(@NonNull RecyclerViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;

            // Runs even without a bean, so both rows take their shape before data arrives. Row 0
            // gets the top background with titleText2 and titleImg2 shown, and row 1 gets the
            // bottom background with them gone.
            if (position == 0) {
                holder.titleText2.setVisibility(View.VISIBLE);
                holder.titleImg2.setVisibility(View.VISIBLE);
                holder.titleLayout3.setBackground(context.getResources().getDrawable(R.drawable.background_disease_top_white));
            } else {
                holder.titleText2.setVisibility(View.GONE);
                holder.titleImg2.setVisibility(View.GONE);
                holder.titleLayout3.setBackground(context.getResources().getDrawable(R.drawable.background_disease_bottom_white));
            }

            // Without a bean, the texts keep whatever the layout or an earlier bind left in them.
            if (currentBean == null) return;

            if (position == 0) {
                holder.titleText2.setVisibility(View.VISIBLE);
                holder.titleImg2.setVisibility(View.VISIBLE);
                holder.titleLayout3.setBackground(context.getResources().getDrawable(R.drawable.background_disease_top_white));
                holder.titleText1.setText("病害检验");
                // A null or empty affectInfo shows as blank.
                holder.contentText.setText(StringUtils.isEmpty(currentBean.getAffectInfo()) ? "" : currentBean.getAffectInfo());
                holder.titleText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads currentBean at tap time, so a bean set after this row was bound is
                        // the one delivered.
                        listener.onItemClick(currentBean);
                    }
                });
            } else {
                holder.titleText2.setVisibility(View.GONE);
                holder.titleImg2.setVisibility(View.GONE);
                holder.titleLayout3.setBackground(context.getResources().getDrawable(R.drawable.background_disease_bottom_white));
                holder.titleText1.setText("防控措施");
                // The same blank rule applies to diseaseControl.
                holder.contentText.setText(StringUtils.isEmpty(currentBean.getDiseaseControl()) ? "" : currentBean.getDiseaseControl());
                holder.titleText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(currentBean);
                    }
                });
            }
        }
    }

    /**
     * Stores the bean and rebinds both rows through notifyDataSetChanged; a null argument changes
     * nothing.
     */
    public void setDiseaseBean(DiseaseBean diseaseBean) {
        if (diseaseBean != null) {
            this.currentBean = diseaseBean;
            notifyDataSetChanged();
        }
    }

    public void setListener(DiseaseTopInterface diseaseTopInterface) {
        this.listener = diseaseTopInterface;
    }

    // 返回数据数量
    @Override
    public int getItemCount() {
        // Fixed at two rows, 0 for affectInfo and 1 for diseaseControl, whether or not a bean is
        // held.
        return 2;
    }

    // 获取每个view的type
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, which here gives types 0 and 1.
        return position;
    }

    public interface DiseaseTopInterface {
        void onItemClick(DiseaseBean diseaseBean);
    }

    /**
     * Looks up every view of the row layout once, in the constructor.
     */
    static class ViewHolder
            extends RecyclerViewHolder {
        private FrameLayout container;
        private RelativeLayout titleLayout3;
        private TextView contentText;
        private RelativeLayout titleLayout1;
        private TextView titleText1;
        private LinearLayout titleLayout2;
        private TextView titleText2;
        private ImageView titleImg2;

        ViewHolder(View view) {
            super(view);
            container = (FrameLayout) view.findViewById(R.id.ll_container);
            titleLayout3 = (RelativeLayout) view.findViewById(R.id.title_layout3);
            contentText = (TextView) view.findViewById(R.id.content_text);
            titleLayout1 = (RelativeLayout) view.findViewById(R.id.title_layout1);
            titleText1 = (TextView) view.findViewById(R.id.title_text1);
            titleLayout2 = (LinearLayout) view.findViewById(R.id.title_layout2);
            titleText2 = (TextView) view.findViewById(R.id.title_text2);
            titleImg2 = (ImageView) view.findViewById(R.id.title_img2);
        }
    }
}
