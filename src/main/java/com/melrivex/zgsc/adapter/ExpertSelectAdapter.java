/*
 * Binds expert records into selection rows showing nickname, ID-card image, job title and
 * employer, without the breeds line that ExpertListAdapter builds. Loading placeholders use
 * PlaceholderHelper.getParameter when the constructor flag is true and Broccoli's default style
 * otherwise.
 */
package com.melrivex.zgsc.adapter;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import me.samlss.broccoli.Broccoli;

public class ExpertSelectAdapter extends BroccoliRecyclerAdapter<ExpertEntity> {
    private boolean showPlaceholder;
    public ExpertSelectAdapter(boolean showPlaceholder) {
        // No list is passed to the base constructor, so unlike the other Broccoli adapters here no
        // DataProvider items are supplied up front.
        this.showPlaceholder = showPlaceholder;
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_expert_select_item;
    }
    @Override
    protected void bindContent(RecyclerViewHolder holder, ExpertEntity entity, int position) {
        holder.text(R.id.tv_expert_name, entity.getNickName());
        // The image comes from the ID-card image field, loaded through the holder's image helper.
        holder.image(R.id.iv_expert_image,entity.getIdcartImg());
        holder.text(R.id.tv_expert_job, entity.getJobTitle());
        holder.text(R.id.tv_expert_unit, entity.getEmployer());
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        // Four views are covered, matching exactly the four that bindContent fills.
        if (showPlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_expert_name)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.iv_expert_image)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_expert_job)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_expert_unit)));
        } else {
            broccoli.addPlaceholders(holder.findView(R.id.tv_expert_name),
                    holder.findView(R.id.iv_expert_image),
                    holder.findView(R.id.tv_expert_job),
                    holder.findView(R.id.tv_expert_unit));
        }
    }

}
