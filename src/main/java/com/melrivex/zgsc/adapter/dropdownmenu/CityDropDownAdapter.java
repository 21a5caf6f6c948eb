/*
 * Shows a list of city names for a drop-down menu, one TextView per row from
 * adapter_drop_down_list_item, with a check icon on the selected row. BaseListAdapter inflates the
 * layout from getLayoutId, builds a ViewHolder through newViewHolder, and calls convert for each
 * row. The selection index mSelectPosition is inherited, and convert only reads it.
 */
package com.melrivex.zgsc.adapter.dropdownmenu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.listview.BaseListAdapter;
import com.xuexiang.xui.utils.ResUtils;

public class CityDropDownAdapter extends BaseListAdapter<String, CityDropDownAdapter.ViewHolder> {

    public CityDropDownAdapter(Context context, String[] data) {
        super(context, data);
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.mText.setText(item);
        //设置点击
        if (mSelectPosition != -1) {
            if (mSelectPosition == position) {
                holder.mText.setSelected(true);
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable(holder.mText.getContext(), R.drawable.ic_checked_right), null);
            } else {
                holder.mText.setSelected(false);
                // Clearing all four drawables removes the check icon from a row that showed it
                // before.
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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
        }
    }
}
