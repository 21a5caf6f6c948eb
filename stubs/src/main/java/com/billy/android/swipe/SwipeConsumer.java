package com.billy.android.swipe;

import android.view.animation.Interpolator;

/**
 * Stand-in for SmartSwipe's SwipeConsumer (library not served here), under the names its callers
 * use: {@code a(group)} joins an exclusive group (one open at a time), {@code a(interpolator)} sets
 * the open/close animation curve, {@code m()} returns the wrapper view, {@code s()} closes smoothly.
 */
public abstract class SwipeConsumer {

    protected SmartSwipeWrapper wrapper;
    protected Interpolator interpolator;
    private SwipeConsumerExclusiveGroup group;

    void attach(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public SwipeConsumer a(SwipeConsumerExclusiveGroup group) {
        this.group = group;
        group.add(this);
        return this;
    }

    public SwipeConsumer a(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SmartSwipeWrapper m() {
        return wrapper;
    }

    public void s() {
        close(true);
    }

    /** Called once the consumer has opened, so the group can close the others. */
    protected void onOpened() {
        if (group != null) group.markOpened(this);
    }

    public abstract boolean isOpened();

    public abstract void close(boolean smooth);

    protected abstract void onDragStart();

    protected abstract void onDrag(float dx);

    protected abstract void onRelease();
}
