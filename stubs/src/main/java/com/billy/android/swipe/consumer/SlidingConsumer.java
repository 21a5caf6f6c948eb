/*
 * Offers only a right drawer, with no left, top or bottom one, unlike SmartSwipe's
 * SlidingConsumer.
 */
package com.billy.android.swipe.consumer;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.billy.android.swipe.SwipeConsumer;

/**
 * Stand-in for SmartSwipe's SlidingConsumer (library not served here): a drawer view (the row's
 * menu, {@code setRightDrawerView}) lies behind the content at its right edge; dragging the content
 * left uncovers it, the drawer following at {@code setRelativeMoveFactor} of the distance. Released
 * past half the drawer's width it opens, otherwise it closes. {@code setScrimColor} is the scrim over
 * the drawer while partly covered, {@code setShadowColor} the shadow at the content's edge.
 */
public class SlidingConsumer extends SwipeConsumer {

    private View drawerView;
    private float relativeMoveFactor = 0.5f;
    private int scrimColor;
    private int shadowColor;
    private float offset;
    private float startOffset;
    private boolean opened;
    private View scrimView;
    private View shadowView;

    public SlidingConsumer setRightDrawerView(View drawer) {
        drawerView = drawer;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END);
        wrapper.addView(drawer, 0, lp);
        scrimView = new View(wrapper.getContext());
        wrapper.addView(scrimView, 1, new FrameLayout.LayoutParams(0, 0));
        shadowView = new View(wrapper.getContext());
        wrapper.addView(shadowView, new FrameLayout.LayoutParams(0, 0));
        apply();
        return this;
    }

    public SlidingConsumer setRelativeMoveFactor(float factor) {
        relativeMoveFactor = factor;
        apply();
        return this;
    }

    public SlidingConsumer setScrimColor(int color) {
        scrimColor = color;
        apply();
        return this;
    }

    public SlidingConsumer setShadowColor(int color) {
        shadowColor = color;
        apply();
        return this;
    }

    private int drawerWidth() {
        if (drawerView == null) return 0;
        if (drawerView.getWidth() == 0) {
            drawerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return drawerView.getMeasuredWidth();
        }
        return drawerView.getWidth();
    }

    @Override
    public boolean isOpened() {
        return opened;
    }

    public void open() {
        animateTo(-drawerWidth());
        opened = true;
        onOpened();
    }

    @Override
    public void close(boolean smooth) {
        opened = false;
        if (smooth) animateTo(0);
        else setOffset(0);
    }

    private void animateTo(float target) {
        View content = wrapper.getContentView();
        content.animate().cancel();
        android.animation.ValueAnimator anim = android.animation.ValueAnimator.ofFloat(offset, target);
        if (interpolator != null) anim.setInterpolator(interpolator);
        anim.setDuration(200);
        anim.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        anim.start();
    }

    @Override
    protected void onDragStart() {
        startOffset = offset;
    }

    @Override
    protected void onDrag(float dx) {
        setOffset(Math.min(0, Math.max(-drawerWidth(), startOffset + dx)));
    }

    @Override
    protected void onRelease() {
        // Decides by the distance dragged alone, opening past half the drawer width; SmartSwipe's
        // consumer also opens or closes on a fling's speed.
        if (-offset > drawerWidth() / 2f) open();
        else close(true);
    }

    private void setOffset(float value) {
        offset = value;
        apply();
    }

    private void apply() {
        if (wrapper == null || drawerView == null) return;
        int width = drawerWidth();
        View content = wrapper.getContentView();
        content.setTranslationX(offset);
        float progress = width == 0 ? 0 : -offset / width;
        drawerView.setTranslationX((offset + width) * relativeMoveFactor);
        drawerView.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
        scrimView.setBackgroundColor(scrimColor);
        scrimView.setAlpha(1 - progress);
        scrimView.setLayoutParams(new FrameLayout.LayoutParams((int) -offset, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
        shadowView.setBackgroundColor(shadowColor);
        shadowView.setTranslationX(offset);
        shadowView.setLayoutParams(new FrameLayout.LayoutParams(offset < 0 ? 2 : 0, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
    }
}
