package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for XUI's ExpandableLayout (library not served here): a container that shows or hides
 * its content, without animation, and tells a listener the new state.
 */
public class ExpandableLayout extends FrameLayout {

    private boolean mExpanded;
    private OnExpansionChangedListener mListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        setVisibility(expanded ? VISIBLE : GONE);
        if (mListener != null) {
            mListener.onExpansionChanged(expanded ? 1f : 0f, expanded ? State.EXPANDED : State.COLLAPSED);
        }
    }

    public void toggle() {
        setExpanded(!mExpanded);
    }

    public void setOnExpansionChangedListener(OnExpansionChangedListener listener) {
        mListener = listener;
    }

    /** The expansion states. */
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    /** Called when the layout expands or collapses. */
    public interface OnExpansionChangedListener {
        void onExpansionChanged(float expansionFraction, int state);
    }
}
