/*
 * Lets the user drag a text badge away. The touch is followed in raw screen coordinates and the
 * view moves with the finger through its translation. On release the view snaps back to its place,
 * and if the finger travelled far enough it also hides itself and reports its tag to the listener.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数徽标：拖出一段距离后松手即消失，并通知监听（参数为 tag 文本）
 */
public class DragBadgeView extends AppCompatTextView {

    private OnDragBadgeViewListener listener;
    /**
     * Raw screen coordinates of the ACTION_DOWN; every later offset is measured from them.
     */
    private float downX, downY;

    public DragBadgeView(Context context) {
        super(context);
    }

    public DragBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragBadgeViewListener(OnDragBadgeViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because getX/getY are relative to this view, which
                // moves while it is translated, so the offset would feed back into itself.
                downX = event.getRawX();
                downY = event.getRawY();
                // Stops a scrolling parent from taking the gesture over once the finger starts to
                // move.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                setTranslationX(0);
                setTranslationY(0);
                // The threshold is four times the platform touch slop. With a slop of 24 px, a
                // release 60 px right and 80 px down (distance 100, more than 96) hides the badge,
                // while a release 50 px straight across does not.
                if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4) {
                    setVisibility(INVISIBLE);
                    if (listener != null) {
                        // A badge with no tag reports null.
                        listener.onBadgeDisappear(getTag() == null ? null : getTag().toString());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnDragBadgeViewListener {
        void onBadgeDisappear(String tag);
    }
}
