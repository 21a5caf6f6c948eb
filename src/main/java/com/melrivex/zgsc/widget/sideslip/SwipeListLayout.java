/*
 * A row whose last child slides sideways over its first child, which is pinned to the right edge.
 * onInterceptTouchEvent watches for a horizontal move beyond the touch slop. From then on,
 * onTouchEvent moves the front view with the finger and, on release, snaps it open or shut. downX
 * and downTranslationX, recorded on each press, are the shared reference for both touch methods.
 */
package com.melrivex.zgsc.widget.sideslip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑条目：第一个子视图是底下的操作区（如删除），最后一个子视图是内容；
 * 向左滑动内容露出操作区，向右滑回
 */
public class SwipeListLayout extends FrameLayout {

    private float downX;
    /**
     * The front view's offset at the press, so a drag on an already open row starts from
     * -menuWidth rather than from 0.
     */
    private float downTranslationX;
    /**
     * Becomes true once a press has moved past the slop. Intercept then takes the rest of the
     * gesture away from the children.
     */
    private boolean dragging;

    public SwipeListLayout(Context context) {
        super(context);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View front() {
        // The last child is drawn on top. ViewGroup.getChildAt returns null for index -1, so with
        // no children this is null.
        return getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        // A lone child has nothing underneath it, so the width is 0 and swiping is switched off in
        // onTouchEvent.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(0);
            // Puts the menu flush against the right edge at the top, whatever its gravity, so that
            // sliding the front to the left uncovers it.
            menu.layout(getWidth() - menu.getMeasuredWidth(), 0, getWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downTranslationX = front() != null ? front().getTranslationX() : 0;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            // Keeps a scrolling parent from taking over the gesture once it has become a swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View front = front();
        if (front == null || menuWidth() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the press and clamped to [-menuWidth, 0]. With a 200
                // px menu on a closed row, a move from x 300 to 150 gives -150. A further move to
                // 50 gives -250, which is held at -200.
                front.setTranslationX(Math.max(-menuWidth(), Math.min(0, downTranslationX + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row snaps at the halfway mark. With a 200 px menu, -150 opens fully to -200
                // and -80 closes to 0.
                front.setTranslationX(front.getTranslationX() < -menuWidth() / 2f ? -menuWidth() : 0);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
