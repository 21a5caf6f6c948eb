/*
 * Shows a list of MsgMailSystemBean rows for accounts being followed. bindItem sets each row's
 * icon and title and forwards item taps to the listener. It styles the follow button grey for
 * follow ids 1 and 2. Unlike the fans adapter, tapping the follow button removes the bean from the
 * shared list, redraws the whole adapter and shows a short 取消关注 toast.
 */
package com.melrivex.zgsc.adapter.msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgMailSystemBean;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class MsgMyFocusAdapter<T> extends MsgBaseAdapter {

    private boolean selectMode = false;
    private boolean operationVisible = false;
    /**
     * Held by reference; every element must be a MsgMailSystemBean, since bindItem casts to it,
     * and removals below change the caller's list too.
     */
    private List<T> items;

    private int viewType3;
    private Context context3;

    public MsgMyFocusAdapter(Context context, LinearLayoutHelper layoutHelper,
                             int itemCount, List<T> items) {
        super(context, layoutHelper, itemCount);
        this.items = items;
        this.viewType3 = itemCount;
        this.context3 = context;
    }

    /**
     * Must be set before a row is tapped, since the item click calls it directly.
     */
    public OnClickItemListener clickListener;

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

            // Reflects the operation flag as it was at bind time; changing it shows only after
            // rows are rebound.
            viewHolder.operationLayout.setVisibility(operationVisible ? View.VISIBLE : View.GONE);
            viewHolder.follow.setVisibility(View.VISIBLE);
            // Ids 1 and 2 share the grey style and differ only in label. Other ids leave the
            // recycled button as it was.
            if (bean.getFollowID() == 1) {
                viewHolder.follow.setBackgroundResource(R.drawable.msg_circular_lines_grey_bg);
                viewHolder.follow.setText("已关注");
                viewHolder.follow.setTextColor(context3.getColor(R.color.text_color_grey));
            }
            if (bean.getFollowID() == 2) {
                viewHolder.follow.setBackgroundResource(R.drawable.msg_circular_lines_grey_bg);
                viewHolder.follow.setText("相互关注");
                viewHolder.follow.setTextColor(context3.getColor(R.color.text_color_grey));
            }
            viewHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object from the shared list, then notifyDataSetChanged rebinds
                    // every row. That refreshes the positions captured by the item click listeners
                    // of rows that moved up.
                    items.remove(bean);
                    notifyDataSetChanged();
                    Toast.makeText(context3, "取消关注", Toast.LENGTH_SHORT).show();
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
     * Returns the position itself, so each row gets its own view type and holders are not shared
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
