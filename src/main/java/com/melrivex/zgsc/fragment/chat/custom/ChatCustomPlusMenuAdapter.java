/*
 * Shows the extra-actions grid, turning each ChatCustomPlusBean into an item with an icon and a
 * label. Tapping the icon passes the view and the bean's onClickId to the listener inherited from
 * ChatCustomBaseAdapter. The holder's views are bound by ButterKnife.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivex.zgsc.R;

import java.util.List;

/**
 * @note 更多菜单的适配器
 */
public class ChatCustomPlusMenuAdapter extends ChatCustomBaseAdapter {
    private List<ChatCustomPlusBean> plusBeans;

    public ChatCustomPlusMenuAdapter(Context mContext, List<ChatCustomPlusBean> beanList) {
        super(mContext);
        // Keeps the caller's list itself, so getItemCount follows its size and later changes show
        // after a notify.
        this.plusBeans = beanList;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final ChatCustomPlusBean plusBean = plusBeans.get(position);
            viewHolder.image.setImageResource(plusBean.getImageId());
            viewHolder.text.setText(plusBean.getText());
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the icon reacts to taps, not the label. The inherited listener must be
                    // set before the first tap.
                    ChatCustomPlusMenuAdapter.this.listener.onClick(v, plusBean.getOnClickId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.plusBeans.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_custom_menu_plus;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text)
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills image and text through ChatCustomPlusMenuAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
