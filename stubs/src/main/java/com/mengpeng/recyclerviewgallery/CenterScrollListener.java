package com.mengpeng.recyclerviewgallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for recyclerviewgallery's CenterScrollListener (library not served here): when a scroll
 * comes to rest, scrolls on so that the child nearest the centre sits in the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || lm.getChildCount() == 0) return;
        boolean horizontal = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        int center = (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) / 2;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2
                    : (child.getTop() + child.getBottom()) / 2;
            if (Math.abs(childCenter - center) < Math.abs(best)) best = childCenter - center;
        }
        if (best != 0 && best != Integer.MAX_VALUE) {
            if (horizontal) recyclerView.smoothScrollBy(best, 0);
            else recyclerView.smoothScrollBy(0, best);
        }
    }
}
