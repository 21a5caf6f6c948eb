/*
 * Adds every item of a ListAdapter to one horizontal row and rebuilds all children from scratch
 * whenever the adapter reports a change. There is no recycling or scrolling, so every view is
 * created on each rebuild.
 */
package com.melrivex.zgsc.widget.seedingSelection;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of the views an adapter gives, side by side (the guarantee chips of a listing).
 */
public class HorizontalListView extends LinearLayout {
    private ListAdapter adapter;
    /**
     * A single observer instance, so it can be unregistered from an old adapter exactly as it was
     * registered.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Detaches from the old adapter so its later changes no longer rebuild this row.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Rebuilds right away; a null adapter leaves the row empty.
        fill();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    private void fill() {
        removeAllViews();
        // convertView is always null, so the adapter creates a new view for every item on each
        // rebuild.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
