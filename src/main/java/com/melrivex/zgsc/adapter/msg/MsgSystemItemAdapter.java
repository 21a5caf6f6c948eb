/*
 * Fills one system-message row from a MsgSendBean: a relative time, the title text, and an icon
 * chosen by the bean's type string. Types "1" and "2" also set the content text to the accent
 * color. Every position uses the same row layout.
 */
package com.melrivex.zgsc.adapter.msg;

import androidx.annotation.NonNull;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgSendBean;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;

public class MsgSystemItemAdapter<T extends MsgSendBean> extends BaseRecyclerAdapter<T> {

    private String className = getClass().getSimpleName();

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, T item) {
        // A null item leaves the row exactly as it was last bound.
        if (item!=null){

            holder.text(R.id.tv_time, DateExtendUtils.formatRelativeTimeString(item.getCreateTime()));
            holder.text(R.id.content_text,  item.getTitle());
            // A null type throws NullPointerException in this string switch. Type "0" and unknown
            // types set no text color, so a recycled row keeps whatever color it last had.
            switch (item.getType()){
                case "0":
                    holder.image(R.id.system_img,ResUtils.getDrawable(R.drawable.msg_xtxx_ic));
                    break;
                case "1":
                    holder.image(R.id.system_img,ResUtils.getDrawable(R.drawable.msg_hyzx_ic));
                    holder.textColorId(R.id.content_text,R.color.colorAccent);
                    break;
                case "2":
                    holder.image(R.id.system_img,ResUtils.getDrawable(R.drawable.msg_schq_ic));
                    holder.textColorId(R.id.content_text,R.color.colorAccent);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.msg_system_list_view;
    }
}
