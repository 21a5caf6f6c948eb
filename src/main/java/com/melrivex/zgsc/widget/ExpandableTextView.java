package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文本：收起时最多显示几行，点击在展开与收起之间切换并通知监听
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 8;

    private final TextView textView;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setMaxLines(COLLAPSED_LINES);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            expanded = !expanded;
            textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            if (listener != null) {
                listener.onExpandStateChanged(textView, expanded);
            }
        });
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
