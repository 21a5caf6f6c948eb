package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's TitleBar (library not served here): a row with a back button on the left, a
 * title in the middle and the added actions on the right, each action calling its performAction.
 */
public class TitleBar extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;
    private int mActionTextColor = 0xFFFFFFFF;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        mLeftText = newText("<");
        mCenterText = newText(null);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine();
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mCenterText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private TextView newText(CharSequence text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    public TitleBar setTitle(int resId) {
        return setTitle(getContext().getText(resId));
    }

    public CharSequence getTitle() {
        return mCenterText.getText();
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    public TitleBar setTitleColor(int color) {
        mCenterText.setTextColor(color);
        return this;
    }

    /** Actions added later, and those already shown. */
    public TitleBar setActionTextColor(int color) {
        mActionTextColor = color;
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View v = mRightLayout.getChildAt(i);
            if (v instanceof TextView) ((TextView) v).setTextColor(color);
        }
        return this;
    }

    public TitleBar setLeftImageDrawable(Drawable drawable) {
        mLeftText.setText(drawable == null ? "<" : null);
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener l) {
        mLeftText.setOnClickListener(l);
        return this;
    }

    public View getLeftText() {
        return mLeftText;
    }

    /** The action's view, which calls performAction when clicked. */
    public View addAction(Action action) {
        int textRes = action instanceof TextAction ? ((TextAction) action).mTextRes : 0;
        TextView view = newText(textRes != 0 ? getContext().getText(textRes) : action.getText());
        view.setTextColor(mActionTextColor);
        if (action.getDrawable() != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(action.getDrawable(), 0, 0, 0);
        }
        view.setTag(action);
        view.setOnClickListener(v -> ((Action) v.getTag()).performAction(v));
        mRightLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Null while the action is not added. */
    public View getViewByAction(Action action) {
        return mRightLayout.findViewWithTag(action);
    }

    /** An action at the right of the bar. */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /** An action showing an image. */
    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /** An action showing a text. */
    public static abstract class TextAction implements Action {
        private final String mText;
        private int mTextRes;


        public TextAction(String text) {
            mText = text;
        }

        public TextAction(int textRes) {
            mText = null;
            mTextRes = textRes;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
