/*
 * Coordinator behaviour that makes a view depend on any AppBarLayout sibling and moves it down by
 * as much as the app bar has moved up.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, View child, View dependency) {
        // An app bar scrolled 120 px up has top −120, so the child moves 120 px down. Returning
        // true tells the parent that the child's position changed.
        child.setTranslationY(Math.abs(dependency.getTop()));
        return true;
    }

}
