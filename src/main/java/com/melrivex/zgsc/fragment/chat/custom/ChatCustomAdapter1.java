/*
 * Supplies one fixed item inflated from chat_custom_menu_audio through the base adapter's
 * inflate-then-create flow. Its holder binds tvContent, but bindItem writes nothing into it.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivex.zgsc.R;

public class ChatCustomAdapter1 extends ChatCustomBaseAdapter
{

    public ChatCustomAdapter1(Context context) {
        super(context);
    }

    @Override
    void bindItem(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so bindItem runs only for position 0.
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_custom_menu_audio;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;
        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills tvContent from the item view when the holder is built.
            ButterKnife.bind(this,view);
        }
    }
}
