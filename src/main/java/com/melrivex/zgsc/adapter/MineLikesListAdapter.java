/*
 * Binds the user's liked items into common list rows: author full name, title, type name,
 * formatted update date and an image. The image goes through XUI's ImageLoader into a
 * RadiusImageView, while the text fields use the holder's text helper. Starting items come from
 * DataProvider.getEmptyLikes(). Loading placeholders cover the same five views, styled by
 * PlaceholderHelper.getParameter when the flag is true and by Broccoli's default otherwise.
 */
package com.melrivex.zgsc.adapter;

import com.melrivex.zgsc.DataProvider;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.bean.LikesBean;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import me.samlss.broccoli.Broccoli;

public class MineLikesListAdapter extends BroccoliRecyclerAdapter<LikesBean> {
    private boolean showPlaceholder;

    public MineLikesListAdapter(boolean showPlaceholder) {
        super(DataProvider.getEmptyLikes());
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Uses the shared common list item layout rather than a likes-specific one.
        return R.layout.adapter_common_list_item;
    }

    @Override
    protected void bindContent(RecyclerViewHolder holder, LikesBean item, int position) {
        holder.text(R.id.tv_name, item.getFullName());
        holder.text(R.id.tv_title, item.getTitle());
        holder.text(R.id.tv_summary, item.getTypeName());
        // The raw update time is passed through DateExtendUtils.formatDate before display.
        holder.text(R.id.tv_date, DateExtendUtils.formatDate(item.getUpdateTime()));
        // The view is looked up typed as RadiusImageView and handed to ImageLoader, instead of
        // using holder.image as the other adapters do.
        RadiusImageView imageView = holder.findViewById(R.id.iv_image);
        ImageLoader.get().loadImage(imageView,item.getImageUrl());
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        if (showPlaceholder) {
            broccoli.addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_name)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_title)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_summary)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.iv_image)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_date)));
        } else {
            broccoli.addPlaceholders(holder.findView(R.id.tv_name),
                    holder.findView(R.id.tv_title),
                    holder.findView(R.id.tv_summary),
                    holder.findView(R.id.iv_image),
                    holder.findView(R.id.tv_date));
        }
    }

}
