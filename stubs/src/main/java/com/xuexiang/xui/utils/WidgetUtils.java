package com.xuexiang.xui.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;

/**
 * Stand-in for XUI's WidgetUtils (library not served here): sets up a vertical list with a divider,
 * and gives a TabLayout's titles the XUI font.
 */
public class WidgetUtils {

    private WidgetUtils() {
    }

    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight, int dividerColor) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL, dividerHeight, dividerColor));
    }

    public static void setTabLayoutTextFont(TabLayout tabLayout) {
        setFont(tabLayout);
    }

    private static void setFont(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(XUI.getDefaultTypeface());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i));
            }
        }
    }
}
