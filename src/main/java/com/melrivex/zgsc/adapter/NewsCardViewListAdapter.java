/*
 * Binds news items into card rows showing user name, tag, title, summary, praise, comment and read
 * counts, and an image. Unlike the other list adapters here, it has no placeholder binding.
 */
package com.melrivex.zgsc.adapter;

import androidx.annotation.NonNull;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.entity.NewInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class NewsCardViewListAdapter extends BaseRecyclerAdapter<NewInfo> {

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.adapter_news_card_view_list_item;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, NewInfo item) {
        // A null item writes nothing to the row.
        if (item != null) {
            holder.text(R.id.tv_user_name, item.getUserName());
            holder.text(R.id.tv_tag, item.getTag());
            holder.text(R.id.tv_title, item.getTitle());
            holder.text(R.id.tv_summary, item.getSummary());
            // A count of zero shows the word "like" (or "comment" on the next line) instead of
            // "0"; any other count shows the number.
            holder.text(R.id.tv_praise, item.getPraise() == 0 ? "点赞" : String.valueOf(item.getPraise()));
            holder.text(R.id.tv_comment, item.getComment() == 0 ? "评论" : String.valueOf(item.getComment()));
            // The read count always shows, zero included, after the read-count label.
            holder.text(R.id.tv_read, "阅读量 " + item.getRead());
            holder.image(R.id.iv_image, item.getImageUrl());
        }
    }
}
