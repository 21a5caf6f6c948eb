/*
 * Hides a FloatingActionButton by sliding it below the bottom of its CoordinatorLayout when nested
 * content scrolls down or holds still, and slides it back when the content scrolls up.
 * onStartNestedScroll measures the slide distance once and accepts vertical scrolls.
 * onNestedPreScroll then picks hide or show from the sign of dy, the button's visibility and the
 * shared animating flag. Each animation's listener flips visibility and the flag, and a cancelled
 * hide turns into a show and the reverse.
 */
package com.melrivex.zgsc.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabBehavior extends FloatingActionButton.Behavior {

    /**
     * Downward translation in pixels that puts the button below the parent's bottom edge; 0 means
     * not yet measured, and once set it is never recomputed.
     */
    private float hideOffset;
    /**
     * True between an animation's start and end callbacks; while it is set, scroll events start no
     * new animation.
     */
    private boolean animating;


    /**
     * This behavior must only be attached to a FloatingActionButton.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {

        handleNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {

        return canStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }


    public FabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Measured lazily on the first start while the button is visible: with a parent 1000 px
        // tall and the button's top at 880, hideOffset becomes 120, so translating by it moves the
        // button's top to the bottom edge.
        if (child.getVisibility() == View.VISIBLE && hideOffset == 0) {
            hideOffset = coordinatorLayout.getHeight() - child.getY();
        }
        // Accepts a scroll whose axes equal SCROLL_AXIS_VERTICAL exactly; any other axes value is
        // left to the parent behavior.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    public void handleNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                      @NonNull final FloatingActionButton child,
                                      @NonNull View target, int dx, final int dy,
                                      @NonNull int[] consumed) {

        // A dy of 0 counts as a downward scroll, so a zero-distance pre-scroll also hides the
        // button; the visibility checks keep a hidden button from hiding again and a visible one
        // from being shown again.
        if (dy >= 0 && !animating && child.getVisibility() == View.VISIBLE) {
            animateHide(child);
        } else if (dy < 0 && !animating && child.getVisibility() == View.INVISIBLE) {
            animateShow(child);
        }
    }


    private void animateHide(final View target) {
        // View.animate() returns the view's single animator, so setting a listener here replaces
        // the one left by any earlier hide or show.
        ViewPropertyAnimator animator = target.animate().translationY(hideOffset).setInterpolator(interpolator).setDuration(300);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // handleNestedPreScroll looks for INVISIBLE, not GONE, before it shows the button
                // again.
                target.setVisibility(View.INVISIBLE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide reverses into a show.
                animateShow(target);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    private void animateShow(final View target) {
        ViewPropertyAnimator animator = target.animate().translationY(0).setInterpolator(interpolator).setDuration(300);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at the start so the button is drawn while it slides back up.
                target.setVisibility(View.VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animateHide(target);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Shared by every instance; it slows each 300 ms slide toward its end.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
}
