/*
 * Binds consultation records to list rows: the handling expert's image and name, a status label,
 * the symptom summary and a relative creation time. Placeholders are registered for the same five
 * views while loading. The initial data comes from DataProvider.getEmptyCaseInfo. The
 * showPlaceholder flag picks between PlaceholderHelper parameters and Broccoli's default
 * placeholders.
 */
package com.melrivex.zgsc.adapter;

import com.bumptech.glide.Glide;
import com.melrivex.zgsc.DataProvider;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import me.samlss.broccoli.Broccoli;

/**
 * 问诊记录列表
 */
public class DiagnosingListAdapter extends BroccoliRecyclerAdapter<SysConsultationEntity> {

    private boolean showPlaceholder;

    public DiagnosingListAdapter(boolean showPlaceholder) {
        super(DataProvider.getEmptyCaseInfo());
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_diagnosis_list_item;
    }

    @Override
    protected void bindContent(RecyclerViewHolder holder, SysConsultationEntity entity, int position) {
        // Rows without an expert or an image clear the image view through Glide, so a recycled row
        // does not keep the previous record's picture.
        if (entity.getSpeciauser() != null && !StringUtils.isEmpty(entity.getSpeciauser().getIdcartImg())) {
            //显示图像
            holder.image(R.id.iv_image, entity.getSpeciauser().getIdcartImg());
        } else {
            Glide.with(holder.itemView).clear(holder.getView(R.id.iv_image));
        }
        // Without an expert or a nickname, the title falls back to 无资料.
        if (entity.getSpeciauser() != null && !StringUtils.isEmpty(entity.getSpeciauser().getNickname())) {
            holder.text(R.id.tv_title, StringUtils.defaultIfEmpty("处理专家:" + entity.getSpeciauser().getNickname(), "无资料"));
        } else {
            holder.text(R.id.tv_title, "无资料");
        }


        // Only status 1 reads 已处理; every other value, such as 0 or 2, reads 处理中.
        holder.text(R.id.tv_status, entity.getStatus() == 1 ? "已处理" : "处理中");
        holder.text(R.id.tv_summary, StringUtils.defaultIfEmpty(entity.getTypicalSymptoms(), "暂无典型症状描述！"));
        // createTime is shown relative to now by DateExtendUtils rather than as an absolute date.
        holder.text(R.id.tv_date, DateExtendUtils.formatRelativeTimeString(entity.getCreateTime()));
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        if (showPlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_title)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_summary)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.iv_image)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_date)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_status)));
        } else {
            // The order here differs from the branch above, but it covers the same five views.
            broccoli.addPlaceholders(holder.findView(R.id.tv_title),
                    holder.findView(R.id.tv_summary),
                    holder.findView(R.id.tv_date),
                    holder.findView(R.id.tv_status),
                    holder.findView(R.id.iv_image));
        }
    }
}
