/*
 * An anonymous BroccoliRecyclerAdapter with simple_list_item_1 rows, whose placeholder hook
 * registers the whole row view. After the first layout, the first row is expected to have a
 * ColorDrawable background and text colour 0. After a refresh with real names, it is expected to
 * show its text in a non-zero colour without that background.
 */
package com.melrivex.zgsc.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import me.samlss.broccoli.Broccoli;

/**
 * A list built on BroccoliRecyclerAdapter shows grey placeholder rows (text hidden) until its data
 * arrives, then the rows' own text with their look given back.
 */
@RunWith(RobolectricTestRunner.class)
public class BroccoliRecyclerAdapterTest {

    @Test
    public void rowsArePlaceholdersUntilDataArrives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Two empty items give the first pass two rows to draw as placeholders.
        BroccoliRecyclerAdapter<String> adapter = new BroccoliRecyclerAdapter<String>(Arrays.asList("", "")) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected void bindContent(RecyclerViewHolder holder, String item, int position) {
                ((TextView) holder.itemView).setText(item);
            }

            @Override
            protected void bindPlaceholder(RecyclerViewHolder holder, Broccoli broccoli) {
                // The row's TextView itself is registered, so its background and text colour are
                // what the placeholder look changes.
                broccoli.addPlaceholders(holder.itemView);
            }
        };
        list.setAdapter(adapter);
        // Setting the list as content attaches it to a window, so idling the looper lets a layout
        // pass create the rows.
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        TextView row = (TextView) list.getChildAt(0);
        int textColor = row.getCurrentTextColor();
        assertTrue(row.getBackground() instanceof ColorDrawable);
        // Colour 0 is ARGB 0x00000000, fully transparent, so the text is hidden rather than
        // removed.
        assertEquals(0, textColor);

        // Refreshing with data switches the binding from placeholder to content. The first row is
        // then read again from the list.
        adapter.refresh(Arrays.asList("鲤鱼", "草鱼"));
        shadowOf(Looper.getMainLooper()).idle();

        row = (TextView) list.getChildAt(0);
        assertEquals("鲤鱼", row.getText().toString());
        assertNotEquals(0, row.getCurrentTextColor());
        assertTrue(!(row.getBackground() instanceof ColorDrawable));
    }
}
