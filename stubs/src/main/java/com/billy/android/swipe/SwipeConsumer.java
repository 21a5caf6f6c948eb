package com.billy.android.swipe;

import android.view.animation.Interpolator;

/**
 * Stand-in for SmartSwipe's SwipeConsumer (library not served here): {@code addToExclusiveGroup}
 * joins an exclusive group (one open at a time), {@code setInterpolator} sets the open/close
 * animation curve, {@code getWrapper()} returns the wrapper view, {@code smoothClose()} closes.
 */
public abstract class SwipeConsumer {

    protected SmartSwipeWrapper wrapper;
    protected Interpolator interpolator;
    private SwipeConsumerExclusiveGroup group;

    void attach(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public SwipeConsumer addToExclusiveGroup(SwipeConsumerExclusiveGroup group) {
        this.group = group;
        group.add(this);
        return this;
    }

    public SwipeConsumer setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SmartSwipeWrapper getWrapper() {
        return wrapper;
    }

    public void smoothClose() {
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
