/*
 * Spinner adapter over a list of strings. The closed spinner view inflates itemLayoutRes and only
 * manages its icon. Drop-down rows inflate dropDownLayoutRes and write each entry's text into
 * textViewId. The list is the one handed to the ArrayAdapter superclass, and replaceItems edits it
 * in place, so the counts and rows seen by both stay in step.
 */
package com.melrivex.captureccdmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.captureccdmodule.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SpinnerWifiAdapter extends ArrayAdapter {
    private int iconViewId;
    private int dropDownLayoutRes;
    private int textViewId;
    private LayoutInflater layoutInflater;
    /**
     * This is the same list object passed to super, not a copy. Because replaceItems clears and
     * refills it, the caller's list changes as well and must be mutable.
     */
    private List<String> items;

    @Override
    public Object getItem(int index) {
        // Returns the String from getEntry. An index outside 0..getCount()-1 throws from List.get.
        return this.getEntry(index);
    }

    public SpinnerWifiAdapter(Context context, int itemLayoutRes, int iconViewId, int dropDownLayoutRes, int textViewId, List<String> items) {
        // The superclass receives the application context, while the inflater uses the caller's
        // context, so rows are inflated with the caller's theme.
        super(context.getApplicationContext(), itemLayoutRes, items);
        this.itemLayoutRes = itemLayoutRes;
        this.iconViewId = iconViewId;
        this.dropDownLayoutRes = dropDownLayoutRes;
        this.textViewId = textViewId;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
    }

    public SpinnerWifiAdapter(Context context, int itemLayoutRes, int iconViewId, List items) {
        // Convenience form. Drop-down rows use styled_spinner_item with text view
        // spinner_item_text.
        this(context, itemLayoutRes, iconViewId, R.layout.styled_spinner_item,
                R.id.spinner_item_text, items);
    }

    /**
     * Assigned by the first constructor and read only by getView.
     */
    private int itemLayoutRes;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable across replaceItems.
        return i;
    }

    public String getEntry(int i) {
        return this.items.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Holder pattern: the icon is looked up once per inflated view and cached in its tag for
        // recycled views.
        if (view == null) {
            // Inflated with a null parent, so the item layout's root layout params are not
            // applied.
            view = layoutInflater.inflate(itemLayoutRes, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(iconViewId);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The icon is hidden only when the list is empty. Nothing here makes it visible again, so
        // a recycled view that had its icon hidden stays that way.
        if (this.getCount() <= 0) {
            holder.icon.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as-is; only its text is reset below.
        if (view == null) {
            view = layoutInflater.inflate(dropDownLayoutRes, viewGroup, false);
        }
        String title = getEntry(i);
        ((TextView) view.findViewById(textViewId)).setText(title);
        return view;
    }

    public void replaceItems(ArrayList<String> newItems) {
        this.items.clear();
        // Null or empty input leaves the list empty. notifyDataSetChanged then makes the spinner
        // redraw.
        if (!Utils.isEmptyList(newItems)) this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        public ImageView icon;
    }
}
