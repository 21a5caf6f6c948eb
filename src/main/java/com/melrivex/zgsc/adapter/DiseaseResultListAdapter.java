/*
 * Lists diagnosis results as a disease name plus a probability, and registers both text views as
 * loading placeholders. The showPlaceholder flag picks PlaceholderHelper parameters over
 * Broccoli's defaults.
 */
package com.melrivex.zgsc.adapter;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.bean.ZdPercentEntity;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import me.samlss.broccoli.Broccoli;

public class DiseaseResultListAdapter extends BroccoliRecyclerAdapter<ZdPercentEntity> {

    /**
     * Set once at construction and read on each placeholder bind.
     */
    private boolean showPlaceholder;

    public DiseaseResultListAdapter(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_ds_result_list_item;
    }

    @Override
    protected void bindContent(RecyclerViewHolder holder, ZdPercentEntity entity, int position) {
        holder.text(R.id.tv_disease_name, entity.getIllnessName());
        // The percent is joined to a percent sign, so a value of 37 shows as 37%.
        holder.text(R.id.tv_probability, entity.getPercent() + "%");
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        // Both branches register the same two views; only the way the placeholder is built
        // differs.
        if (showPlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_disease_name)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_probability)));
        } else {
            broccoli.addPlaceholders(
                    holder.findView(R.id.tv_disease_name),
                    holder.findView(R.id.tv_probability));
        }
    }
}
