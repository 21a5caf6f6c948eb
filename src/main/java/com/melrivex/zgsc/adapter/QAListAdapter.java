/*
 * Binds each question entry to one fixed row layout: its title, a preview of its first answer, the
 * total answer count and the formatted creation date.
 */
package com.melrivex.zgsc.adapter;

import androidx.annotation.NonNull;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.rxhttp.entity.AQEntity;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class QAListAdapter extends BaseRecyclerAdapter<AQEntity> {
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, AQEntity itemData) {

        // A null entry binds nothing, so a recycled row keeps the text it showed before.
        if (itemData != null) {
            holder.text(R.id.tv_title, itemData.getTitle());
            // With no answers the fixed no-answer text is shown; otherwise only the first answer's
            // content is shown, after StringUtils.formatContent.
            holder.text(R.id.tv_answer, ListUtils.isEmpty(itemData.getFishAnswer()) ? "暂无回答" : StringUtils.formatContent(itemData.getFishAnswer().get(0).getContent()));
            // For example, an answer sum of 3 gives "全部3回答".
            holder.text(R.id.tv_answer_num, "全部" + itemData.getAnswerSum() + "回答");
            holder.text(R.id.tv_date, DateExtendUtils.formatDateString(itemData.getCreateTime()));
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_last_qa_list_item;
    }
}
