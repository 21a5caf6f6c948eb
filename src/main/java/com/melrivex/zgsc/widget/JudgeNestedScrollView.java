/*
 * A NestedScrollView whose interception of move events can be switched on or off from outside
 * through setNeedScroll.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 可判断是否允许滑动的NestedScrollView
 */
public class JudgeNestedScrollView extends NestedScrollView {

    /**
     * Result returned for every ACTION_MOVE intercept check; it defaults to true, so this view
     * takes the gesture over from its children.
     */
    private boolean needScroll = true;

    public JudgeNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down, up and other actions still go to NestedScrollView so it keeps tracking its own
        // touch state.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE://此处仅改变ACTION_MOVE的返回值
                return needScroll;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
