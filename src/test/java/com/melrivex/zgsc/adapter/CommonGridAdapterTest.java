/*
 * Attaches a CommonGridAdapter to a RecyclerView with a vertical linear layout manager. The
 * adapter is refreshed first with two entries and then with one. After each refresh the list is
 * laid out by hand and its cells are checked. In each case the expected initial is the first
 * character of the entry's title, for example 病 for 病害预警.
 */
package com.melrivex.zgsc.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.simple.AdapterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The grid of menu entries: each cell shows the entry's initial and its title; refresh replaces them. */
@RunWith(RobolectricTestRunner.class)
public class CommonGridAdapterTest {

    @Test
    public void cellsShowInitialAndTitleOfTheRefreshedEntries() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        CommonGridAdapter adapter = new CommonGridAdapter();
        list.setAdapter(adapter);
        adapter.refresh(Arrays.asList(new AdapterItem("水产资讯", new ColorDrawable(0xFF00FF00)),
                new AdapterItem("专家在线", new ColorDrawable(0xFF0000FF))));
        // A RecyclerView that is not attached creates no cells until it is measured and laid out,
        // so layout runs after each refresh.
        layout(list);
        assertEquals(2, list.getChildCount());
        // The second cell is expected to show 专 in tv_title and 专家在线 in tv_sub_title.
        assertCell(list.getChildAt(1), "专", "专家在线");

        adapter.refresh(Arrays.asList(new AdapterItem("病害预警", new ColorDrawable(0xFFFF0000))));
        layout(list);
        // Refresh replaces the entries rather than appending to them, so one entry leaves exactly
        // one child.
        assertEquals(1, list.getChildCount());
        assertCell(list.getChildAt(0), "病", "病害预警");
    }

    private static void layout(RecyclerView list) {
        // Exact 480x800 bounds give the list a fixed area to lay its cells into.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static void assertCell(View cell, String initial, String title) {
        assertEquals(initial, ((TextView) cell.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(title, ((TextView) cell.findViewById(R.id.tv_sub_title)).getText().toString());
    }
}
