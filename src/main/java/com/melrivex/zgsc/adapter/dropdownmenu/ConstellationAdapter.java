/*
 * Shows constellation names in a drop-down grid or list using adapter_drop_down_constellation,
 * marking the chosen row only through its selected state. BaseListAdapter inflates the layout,
 * builds each ViewHolder through newViewHolder and fills rows in convert. The inherited
 * mSelectPosition is read but never set here.
 */
package com.melrivex.zgsc.adapter.dropdownmenu;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.listview.BaseListAdapter;

/**
 * 星座适配器
 */
public class ConstellationAdapter extends BaseListAdapter<String, ConstellationAdapter.ViewHolder> {

    /**
     * Protected, so only this package or subclasses can create it, and it passes null as the
     * single argument to the base constructor.
     */
    protected ConstellationAdapter() {
        super(null);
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
            } else {
                holder.mText.setSelected(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_drop_down_constellation;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
