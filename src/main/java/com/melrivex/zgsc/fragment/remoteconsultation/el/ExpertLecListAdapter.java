/*
 * Binds lecture entities to list rows and, before data arrives, draws Broccoli placeholders over
 * the title, date and thumbnail views. bindContent delegates to the overridable bindLecture, so a
 * page can set extra views in the same row after the base ones are filled.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.BroccoliRecyclerAdapter;
import com.melrivex.zgsc.rxhttp.entity.ExpertClassRoomEntity;
import com.melrivex.zgsc.utils.PlaceholderHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import me.samlss.broccoli.Broccoli;

/**
 * Lectures of the expert lecture room: title, date and thumbnail of each (the breed label is set
 * by the pages, which hold the breed table).
 */
public class ExpertLecListAdapter extends BroccoliRecyclerAdapter<ExpertClassRoomEntity> {

    /**
     * Chooses between parameterised placeholders from PlaceholderHelper and Broccoli's default
     * placeholders.
     */
    private final boolean showPlaceholder;

    public ExpertLecListAdapter(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_forum_list_item;
    }

    @Override
    protected void bindContent(RecyclerViewHolder holder, ExpertClassRoomEntity item, int position) {
        bindLecture(holder, item, position);
    }

    protected void bindLecture(RecyclerViewHolder holder, ExpertClassRoomEntity item, int position) {
        // A null item leaves the row views as they were.
        if (item != null) {
            holder.text(R.id.tv_title, item.getTitle());
            holder.text(R.id.tv_date, item.getUpdateTime());
            holder.image(R.id.iv_image, item.getThumbnail());
        }
    }

    @Override
    protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
        if (showPlaceholder) {
            // Each of the three views gets its own placeholder parameters from PlaceholderHelper.
            broccoli.addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_title)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.tv_date)))
                    .addPlaceholder(PlaceholderHelper.getParameter(holder.findView(R.id.iv_image)));
        } else {
            // Broccoli's default placeholders go on the same three views.
            broccoli.addPlaceholders(holder.findView(R.id.tv_title), holder.findView(R.id.tv_date), holder.findView(R.id.iv_image));
        }
    }
}
