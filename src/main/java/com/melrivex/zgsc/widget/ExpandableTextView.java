/*
 * Wires together two children found after inflation. While collapsed, the text is capped at eight
 * lines. Each tap on the toggle flips the state, swaps the cap between eight lines and no limit,
 * and tells the listener whether the text is now expanded. setText forwards to the child, so it
 * works only after onFinishInflate has run.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;

/**
 * A text that shows its first lines only until its toggle (child @id/expand_collapse) is tapped.
 * The text is the child @id/expandable_text.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 8;

    private TextView textView;
    private boolean collapsed = true;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The text child must be present in the inflated layout; without it textView stays null
        // and the next line and setText throw.
        textView = findViewById(R.id.expandable_text);
        textView.setMaxLines(MAX_COLLAPSED_LINES);
        View toggle = findViewById(R.id.expand_collapse);
        // The toggle is optional; without it, the text stays collapsed at eight lines.
        if (toggle != null) {
            toggle.setOnClickListener(v -> toggle());
        }
    }

    private void toggle() {
        collapsed = !collapsed;
        // Integer.MAX_VALUE lifts the line limit.
        textView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        if (listener != null) {
            // Reports the new state, so the value is true right after expanding.
            listener.onExpandStateChanged(textView, !collapsed);
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
