/*
 * Binds forum entries into list rows with title, breed, disease info, date and image. It starts
 * from the items DataProvider.getForumInfos() supplies to the base class. bindPlaceholder covers
 * those five views plus the surrounding card view, styled by PlaceholderHelper.getParameter when
 * the flag is true and by Broccoli's defaults otherwise.
 */
package com.melrivex.zgsc.adapter;

import com.melrivex.zgsc.DataProvider;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.bean.ForumEntity;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import me.samlss.broccoli.Broccoli;

public class ForumListAdapter extends BroccoliRecyclerAdapter<ForumEntity> {

    private boolean showPlaceholder;

    public ForumListAdapter(boolean showPlaceholder) {
        super(DataProvider.getForumInfos());
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_forum_list_item;
    }

    @Override
    protected void bindContent(RecyclerViewHolder holder, ForumEntity entity, int position) {
        // A null entry writes nothing, leaving whatever the row's views already show.
        if (entity != null) {
            holder.text(R.id.tv_title, entity.getTitle());
            holder.text(R.id.tv_breed, entity.getBreed());
            holder.text(R.id.tv_diseaseinfo, entity.getDiseaseinfo());
            holder.text(R.id.tv_date, entity.getDate());
            // The image is loaded from the entry's URL through the holder's image helper.
            holder.image(R.id.iv_image, entity.getImgUrl());
        }
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        // The card view is included alongside the text and image views, so the whole card is
        // covered while loading.
        if (showPlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_title)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_breed)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_diseaseinfo)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_date)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.iv_image)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.card_view)));
        } else {
            broccoli.addPlaceholders(holder.findView(R.id.tv_title),
                    holder.findView(R.id.tv_breed),
                    holder.findView(R.id.tv_diseaseinfo),
                    holder.findView(R.id.tv_date),
                    holder.findView(R.id.iv_image),
                    holder.findView(R.id.card_view));
        }
    }

}
