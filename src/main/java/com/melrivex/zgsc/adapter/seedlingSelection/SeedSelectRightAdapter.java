/*
 * Lists the names of SeedMzpzBean.ChildrenBean items and highlights the row whose index equals the
 * static selectedPosition. The field starts at 0, so the first row is highlighted at first.
 * setItems refills the list in place and resets the selection to -1, so nothing is highlighted
 * until a caller sets the field again. Being static, the selection is shared by all instances of
 * this class but kept separate from the selection in SeedSelectAdapter.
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

public class SeedSelectRightAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> items;
    public static int selectedPosition = 0;

    public SeedSelectRightAdapter(Context context, List<T> items) {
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

    public void setItems(List<T> list) {
        this.items.clear();
        this.items.addAll(list);
        // The reset happens before notifyDataSetChanged so that the redraw of the new items shows
        // no leftover highlight from the old list.
        selectedPosition=-1;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, since convertView is not reused.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_select_list_view, parent, false);
        ViewHolder holder = new ViewHolder(root);

        // T must be SeedMzpzBean.ChildrenBean; any other item type fails this cast with a
        // ClassCastException.
        holder.nameView.setText(((SeedMzpzBean.ChildrenBean) items.get(position)).getName());
        //选择的position
        if (position == selectedPosition) {
            // Selected and unselected rows differ only in background color.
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
