/*
 * Offers no dividers, group background, header clicks or cache clearing, all of which the
 * library's PowerfulStickyDecoration has.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for StickyDecoration's PowerfulStickyDecoration (library not served here): leaves a gap
 * of the group height above the first row of each group, draws that group's header view there, and
 * keeps the current group's header stuck at the top, pushed up by the next one. Built with
 * {@code Builder.init(listener)}, {@code setCacheEnable} (cache header views), {@code setGroupHeight}
 * (in px), {@code build()}.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener listener;
    private final boolean cacheEnable;
    private final int groupHeight;
    private final Map<Integer, View> cache = new HashMap<>();

    private PowerfulStickyDecoration(Builder b) {
        listener = b.listener;
        cacheEnable = b.cacheEnable;
        groupHeight = b.groupHeight;
    }

    private boolean isFirstInGroup(int position) {
        String name = listener.getGroupName(position);
        if (name == null) return false;
        return position == 0 || !TextUtils.equals(name, listener.getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) outRect.top = groupHeight;
    }

    private View groupView(int position, int width) {
        View v = cacheEnable ? cache.get(position) : null;
        if (v == null) {
            v = listener.getGroupView(position);
            if (v == null) return null;
            v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, width, groupHeight);
            // Kept under the group's first adapter position for the decoration's whole life, as
            // this stub has no clearCache, unlike the library.
            if (cacheEnable) cache.put(position, v);
        }
        return v;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int width = parent.getWidth() - left - parent.getPaddingRight();
        String drawnGroup = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            String name = listener.getGroupName(position);
            if (name == null || TextUtils.equals(name, drawnGroup)) continue;
            int top;
            if (drawnGroup == null) {
                // The top-most visible group sticks, pushed up by the end of its group.
                top = Math.max(parent.getPaddingTop(), child.getTop() - groupHeight);
                int next = position + 1;
                if (next < state.getItemCount() && !TextUtils.equals(name, listener.getGroupName(next))) {
                    top = Math.min(top, child.getBottom() - groupHeight);
                }
            } else {
                top = child.getTop() - groupHeight;
            }
            drawnGroup = name;
            View header = groupView(firstOfGroup(position), width);
            if (header == null) continue;
            c.save();
            c.translate(left, top);
            header.draw(c);
            c.restore();
        }
    }

    private int firstOfGroup(int position) {
        String name = listener.getGroupName(position);
        while (position > 0 && TextUtils.equals(name, listener.getGroupName(position - 1))) position--;
        return position;
    }

    public static class Builder {
        private final PowerGroupListener listener;
        private boolean cacheEnable;
        private int groupHeight;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }
}
