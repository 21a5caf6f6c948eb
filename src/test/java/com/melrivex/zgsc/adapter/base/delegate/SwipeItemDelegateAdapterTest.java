/*
 * Builds two rows through an anonymous SwipeItemDelegateAdapter, adds them to a vertical
 * LinearLayout in a set-up Activity, and drives them with synthetic touch drags. The drag helper
 * sends a down, four evenly spaced moves and an up, then runs the main looper for half a second,
 * so any settling movement has finished before the assertions read translation and visibility.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.utils.SwipeRecyclerViewHolder;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Rows of a swipe adapter (as the tank list builds them): dragging a row to the left uncovers its
 * menu, and opening a second row closes the first (the rows share one exclusive group).
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeItemDelegateAdapterTest {

    /**
     * Sends a horizontal drag at y 20. For 400 to 100 the moves land at 325, 250, 175 and 100,
     * each 10 ms apart, and the up comes at 60 ms.
     */
    private static void drag(View row, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20, 0));
        for (int i = 1; i <= 4; i++) {
            float x = fromX + (toX - fromX) * i / 4f;
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 20, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void swipingARowOpensItsMenuAndClosesTheOtherRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(list);
        // Both layout ids are the same platform single-text layout. bindData does nothing because
        // the test only creates holders and never binds data.
        SwipeItemDelegateAdapter<String> adapter = new SwipeItemDelegateAdapter<String>(
                android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, String item) {
            }
        };
        // createHolder with view type 0 returns a SwipeRecyclerViewHolder whose itemView is a
        // ViewGroup wrapper, and the casts below rely on that.
        SwipeRecyclerViewHolder first = (SwipeRecyclerViewHolder) adapter.createHolder(list, 0);
        SwipeRecyclerViewHolder second = (SwipeRecyclerViewHolder) adapter.createHolder(list, 0);
        for (SwipeRecyclerViewHolder h : new SwipeRecyclerViewHolder[]{first, second}) {
            ViewGroup wrapper = (ViewGroup) h.itemView;
            ((TextView) wrapper.getChildAt(0)).setText("删除");
            // Rows are a fixed 480 by 120 pixels, so a drag from x 400 to 100 stays inside the
            // row.
            list.addView(wrapper, new LinearLayout.LayoutParams(480, 120));
        }
        // Runs the pending main-looper work so the rows are laid out and the menu has a width
        // before any drag.
        shadowOf(Looper.getMainLooper()).idle();

        View firstMenu = ((ViewGroup) first.itemView).getChildAt(0);
        View firstContent = ((ViewGroup) first.itemView).getChildAt(2);
        drag(first.itemView, 400, 100);
        assertEquals(View.VISIBLE, firstMenu.getVisibility());
        // Open means the content, child 2, is shifted left by exactly the menu width, within half
        // a pixel.
        assertEquals(-firstMenu.getWidth(), firstContent.getTranslationX(), 0.5f);

        drag(second.itemView, 400, 100);
        View secondContent = ((ViewGroup) second.itemView).getChildAt(2);
        // The second row is compared against the first menu's width because both rows are built
        // from the same layout and size.
        assertEquals(-firstMenu.getWidth(), secondContent.getTranslationX(), 0.5f);
        assertEquals(0f, firstContent.getTranslationX(), 0.5f);
        // A closed row's menu goes back to INVISIBLE, not GONE, and its content back to
        // translation 0.
        assertEquals(View.INVISIBLE, firstMenu.getVisibility());
    }
}
