/*
 * Shows a list of MsgMailSystemBean rows and lets each row's follow button toggle state locally.
 * bindItem fills rows held as ViewHolder with the icon and title, and forwards item taps with the
 * bean and position to the listener. It styles the follow button from the bean's follow id.
 * Tapping the button flips that id between 0 and 2 on the bean itself and restyles the button at
 * once, without a rebind. setOperationVisible takes effect only when rows are next bound.
 */
package com.melrivex.zgsc.adapter.msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgMailSystemBean;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class MsgMyFansAdapter<T> extends MsgBaseAdapter {

    private boolean selectMode = false;
    private boolean operationVisible = false;
    /**
     * Held by reference; every element must be a MsgMailSystemBean, since bindItem casts to it.
     */
    private List<T> items;

    private int viewType2;
    private Context context2;

    public MsgMyFansAdapter(Context context, LinearLayoutHelper layoutHelper,
                            int itemCount, List<T> items) {
        super(context, layoutHelper, itemCount);
        this.items = items;
        this.viewType2 = itemCount;
        this.context2 = context;
    }

    /**
     * Must be set before a row is tapped, since the item click calls it directly.
     */
    public OnClickItemListener clickListener;

    /**
     * Requires API 23 because Context.getColor(int) only exists from that level.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = 23)
    @Override
    public void bindItem(@NonNull final RecyclerViewHolder holder, final int position) {
        //对ViewHolder内的控件进行绑定和赋值
        if (holder instanceof ViewHolder) {
            final MsgMailSystemBean bean = (MsgMailSystemBean) items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.icon.setImageResource(bean.getImgID());
            viewHolder.title.setText(bean.getTitle());

            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(className, "onClick: " + position);
                    clickListener.onItemClick(v, bean, position);

                }
            });

            // Reflects the flag as it was at bind time; a later setOperationVisible shows only
            // after rows are rebound.
            viewHolder.operationLayout.setVisibility(operationVisible ? View.VISIBLE : View.GONE);
            viewHolder.follow.setVisibility(View.VISIBLE);
            // Follow id 0 gives the blue 关注 style and 2 the grey 相互关注 style. Any other id leaves
            // the button as the recycled view last had it.
            if (bean.getFollowID() == 0) {
                viewHolder.follow.setBackgroundResource(R.drawable.msg_circular_lines_blue_bg);
                viewHolder.follow.setText("关注");
                viewHolder.follow.setTextColor(context2.getColor(R.color.text_color_blue));
            }
            if (bean.getFollowID() == 2) {
                viewHolder.follow.setBackgroundResource(R.drawable.msg_circular_lines_grey_bg);
                viewHolder.follow.setText("相互关注");
                viewHolder.follow.setTextColor(context2.getColor(R.color.text_color_grey));
            }
            viewHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is changed in place, so the new state survives a later rebind of
                    // this row; ids other than 0 and 2 ignore the tap.
                    if (bean.getFollowID() == 0) {
                        bean.setFollowID(2);
                        viewHolder.follow.setBackgroundResource(R.drawable.msg_circular_lines_grey_bg);
                        viewHolder.follow.setText("相互关注");
                        viewHolder.follow.setTextColor(context2.getColor(R.color.text_color_grey));

                    } else if (bean.getFollowID() == 2) {
                        bean.setFollowID(0);
                        viewHolder.follow.setBackgroundResource(R.drawable.msg_circular_lines_blue_bg);
                        viewHolder.follow.setText("关注");
                        viewHolder.follow.setTextColor(context2.getColor(R.color.text_color_blue));

                    }
                }
            });
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        clickListener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setOperationVisible(boolean operationVisible) {
        this.operationVisible = operationVisible;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the position itself, so every row has its own view type and a holder is never reused
     * at another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
