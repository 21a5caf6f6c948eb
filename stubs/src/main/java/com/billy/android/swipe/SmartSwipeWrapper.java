/*
 * Handles only horizontal drags, for one consumer at a time, while SmartSwipe's own wrapper serves
 * consumers of every direction.
 */
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for SmartSwipe's wrapper view (library not served here): a FrameLayout holding the
 * content view, above any drawer views, and handing horizontal drags to its consumer.
 */
public class SmartSwipeWrapper extends FrameLayout {

    private View contentView;
    private SwipeConsumer consumer;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SmartSwipeWrapper(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setContentView(View view) {
        contentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        // A later call replaces the earlier consumer here; SmartSwipe's wrapper keeps every
        // consumer added and lets each handle its own direction.
        this.consumer = consumer;
        consumer.attach(this);
        return consumer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (consumer == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                consumer.onDragStart();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (consumer == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                consumer.onDragStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                consumer.onDrag(ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                consumer.onRelease();
                return true;
            default:
                return true;
        }
    }
}
