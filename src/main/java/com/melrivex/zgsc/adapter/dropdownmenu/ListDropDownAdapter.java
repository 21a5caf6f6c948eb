/*
 * Shows a list of strings in a drop-down menu with centered text, marking the selected row with
 * the check_bg background colour. It uses the same row layout as the city adapter,
 * adapter_drop_down_list_item. BaseListAdapter inflates that layout, builds each ViewHolder
 * through newViewHolder and fills it in convert, reading the inherited mSelectPosition.
 */
package com.melrivex.zgsc.adapter.dropdownmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.listview.BaseListAdapter;

public class ListDropDownAdapter extends BaseListAdapter<String, ListDropDownAdapter.ViewHolder> {

    public ListDropDownAdapter(Context context, String[] data) {
        super(context, data);
    }


    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        //1、数据的装载；
        holder.mText.setText(item);

        //设置点击
        if (mSelectPosition != -1) {
            if (mSelectPosition == position) {
                holder.mText.setSelected(true);
                // For example, with mSelectPosition 0 the first row gets check_bg, and every other
                // row is set back to white in the branch below.
                holder.mText.setBackgroundResource(R.color.check_bg);
            } else {
                holder.mText.setSelected(false);
                holder.mText.setBackgroundResource(R.color.white);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_drop_down_list_item;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Centering is done once per holder, since every row comes from the same layout, so
            // convert does not repeat it.
            mText.setGravity(Gravity.CENTER);
        }
    }
}
