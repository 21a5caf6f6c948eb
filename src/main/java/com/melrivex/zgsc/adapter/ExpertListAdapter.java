/*
 * Binds expert records into expert list rows: nickname, ID-card image, job title and employer,
 * plus a "good at" line built by joining the names of the expert's breeds. Full-width parentheses
 * in breed names become ASCII ones. A null breed or an empty result falls back to the "no
 * information yet" text. Loading placeholders follow the constructor flag, using
 * PlaceholderHelper's expert parameters when it is true.
 */
package com.melrivex.zgsc.adapter;

import com.melrivex.zgsc.DataProvider;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import me.samlss.broccoli.Broccoli;

public class ExpertListAdapter extends BroccoliRecyclerAdapter<ExpertEntity> {
    private boolean showPlaceholder;
    public ExpertListAdapter(boolean showPlaceholder) {
        // The base class starts from the list supplied by DataProvider.getEmptyExpertInfo().
        super(DataProvider.getEmptyExpertInfo());
        this.showPlaceholder = showPlaceholder;
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_expert_list_item;
    }
    @Override
    protected void bindContent(RecyclerViewHolder holder, ExpertEntity entity, int position) {
        holder.text(R.id.tv_expert_name, entity.getNickName());
        holder.image(R.id.iv_expert_image,entity.getIdcartImg());
        holder.text(R.id.tv_expert_job, entity.getJobTitle());
        holder.text(R.id.tv_expert_unit, entity.getEmployer());
        StringBuilder builder = new StringBuilder();
        // Each non-null breed adds its converted name plus one space, so "A（B）" becomes "A(B) ". A
        // null breed adds the fallback text with no space after it.
        for(Breed breed:entity.getBreeds())
        {
            builder.append(breed!=null?breed.getBreedsName().replace("（","(").replace("）",")")+" ":"暂无信息");
        }
        // With no breeds the builder stays empty, and the line reads "擅长:" followed by the
        // fallback text.
        holder.text(R.id.tv_expert_content, "擅长:"+(StringUtils.isEmpty(builder.toString()) ? "暂无信息" : builder.toString()));
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        // tv_tag receives a placeholder here although bindContent never writes to it.
        if (showPlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.getExpertParameter(holder.findView(R.id.tv_expert_name)))
                    .addPlaceholder(PlaceholderHelper.getExpertParameter(holder.findView(R.id.iv_expert_image)))
                    .addPlaceholder(PlaceholderHelper.getExpertParameter(holder.findView(R.id.tv_expert_job)))
                    .addPlaceholder(PlaceholderHelper.getExpertParameter(holder.findView(R.id.tv_expert_unit)))
                    .addPlaceholder(PlaceholderHelper.getExpertParameter(holder.findView(R.id.tv_tag)))
                    .addPlaceholder(PlaceholderHelper.getExpertParameter(holder.findView(R.id.tv_expert_content)));
        } else {
            broccoli.addPlaceholders(holder.findView(R.id.tv_expert_name),
                    holder.findView(R.id.iv_expert_image),
                    holder.findView(R.id.tv_expert_job),
                    holder.findView(R.id.tv_expert_unit),
                    holder.findView(R.id.tv_tag),
                    holder.findView(R.id.tv_expert_content));
        }
    }

}
