/*
 * Supplies rows for an AdapterView list, showing the name of each item when it is a SeedMzpzBean
 * or a SeedMzpzBean.ChildrenBean. The row whose index equals the static selectedPosition is
 * highlighted with a blue background. Code outside this class sets that index and then asks the
 * list to redraw. Because the field is static, every instance of this class shares one selection.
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

public class SeedSelectAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> items;
    /**
     * The default of -1 matches no index, so no row is highlighted until a caller sets this field.
     */
    public static int selectedPosition = -1;

    public SeedSelectAdapter(Context context, List<T> items) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row and builds a new holder.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_select_list_view, parent, false);
        ViewHolder holder = new ViewHolder(root);

        // Items of any other type leave the label as the layout defines it.
        if (items.get(position) instanceof SeedMzpzBean) {
            holder.nameView.setText(((SeedMzpzBean) items.get(position)).getName());
        } else if (items.get(position) instanceof SeedMzpzBean.ChildrenBean) {
            holder.nameView.setText(((SeedMzpzBean.ChildrenBean) items.get(position)).getName());
        }
        //选择的position
        if (position == selectedPosition) {
            // Only the background tells selected and unselected rows apart, since both branches
            // set the same text color.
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
