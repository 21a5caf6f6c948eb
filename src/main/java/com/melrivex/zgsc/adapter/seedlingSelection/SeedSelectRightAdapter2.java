/*
 * Lists the names of SeedMzpzBean.ChildrenBean items and highlights the row at the static
 * selectedPosition, which starts at 0. It behaves like SeedSelectRightAdapter, but the field
 * belongs to this class, so the two lists keep separate highlights. setItems refills the list in
 * place and resets the selection to -1, so the new contents show no highlight until a caller sets
 * the field.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzpzBean;

import java.util.List;

public class SeedSelectRightAdapter2<T> extends BaseAdapter {
    private Context context;
    private List<T> items;
    public static int selectedPosition = 0;

    public SeedSelectRightAdapter2(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新
     */
    public void setItems(List<T> list) {
        this.items.clear();
        this.items.addAll(list);
        // The selection is cleared before notifyDataSetChanged, so the redraw does not highlight
        // an index carried over from the previous list.
        selectedPosition=-1;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Ignoring convertView means each call inflates and binds a brand-new row.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_select_list_view, parent, false);
        ViewHolder holder = new ViewHolder(root);

        // The cast requires every item to be a SeedMzpzBean.ChildrenBean; any other type throws
        // ClassCastException here.
        holder.nameView.setText(((SeedMzpzBean.ChildrenBean) items.get(position)).getName());
        //选择的position
        if (position == selectedPosition) {
            // Only the background changes for the selected row; the text color is the same in both
            // branches.
            holder.nameView.setBackgroundResource(R.color.text_color_blue);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_title));
        } else {
            holder.nameView.setBackgroundResource(R.color.white);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_title));
        }
        return root;
    }

    static class ViewHolder {
        private TextView nameView;

        ViewHolder(View view) {
            nameView = view.findViewById(R.id.tv);
        }
    }
}
