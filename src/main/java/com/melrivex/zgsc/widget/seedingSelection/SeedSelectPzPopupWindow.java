/*
 * Shows one kind's varieties as a single list in a full-width, content-high popup. The popup has a
 * white background, takes focus and closes on an outside touch. Tapping a row writes its position
 * into the adapter class's static selectedPosition, then passes the row view, position and item to
 * the listener.
 */
package com.melrivex.zgsc.widget.seedingSelection;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melrivex.zgsc.adapter.seedlingSelection.SeedSelectRightAdapter;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzpzBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The variety filter of one seedling kind, dropped down under the title bar.
 */
public class SeedSelectPzPopupWindow extends PopupWindow {
    private OnSeedSelectItemListener listener;

    public SeedSelectPzPopupWindow(Activity activity, List<SeedMzpzBean.ChildrenBean> list) {
        // Width matches the parent, and height wraps the list.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = new ListView(activity);
        SeedSelectRightAdapter<SeedMzpzBean.ChildrenBean> adapter = new SeedSelectRightAdapter<>(activity, new ArrayList<>());
        // The adapter is created with an empty list and then filled through setItems.
        adapter.setItems(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Static, so the choice is shared by every user of this adapter class and outlives the
            // popup.
            SeedSelectRightAdapter.selectedPosition = position;
            if (listener != null) {
                // The listener is read at tap time, so setListener may be called after
                // construction.
                listener.onItemSelected(view, position, adapter.getItem(position));
            }
        });
        setContentView(listView);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setListener(OnSeedSelectItemListener listener) {
        this.listener = listener;
    }
}
