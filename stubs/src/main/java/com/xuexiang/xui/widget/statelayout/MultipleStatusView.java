package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's MultipleStatusView (library not served here): shows either its content (the
 * children from the layout) or a loading, empty or error view; the empty and error views call the
 * retry listener when clicked.
 */
public class MultipleStatusView extends FrameLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;

    private final List<View> mContentViews = new ArrayList<>();
    private View mStatusView;
    private int mViewStatus = STATUS_CONTENT;
    private OnClickListener mRetryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mRetryListener = listener;
    }

    private void show(int status, View statusView) {
        if (mStatusView == null) {
            mContentViews.clear();
            for (int i = 0; i < getChildCount(); i++) {
                mContentViews.add(getChildAt(i));
            }
        } else {
            removeView(mStatusView);
        }
        mStatusView = statusView;
        mViewStatus = status;
        for (View content : mContentViews) {
            content.setVisibility(status == STATUS_CONTENT ? VISIBLE : GONE);
        }
        if (statusView != null) {
            if (status != STATUS_LOADING) {
                statusView.setOnClickListener(v -> {
                    if (mRetryListener != null) {
                        mRetryListener.onClick(v);
                    }
                });
            }
            addView(statusView, statusView.getLayoutParams() != null ? statusView.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    public void showLoading() {
        ProgressBar bar = new ProgressBar(getContext());
        FrameLayout box = new FrameLayout(getContext());
        box.addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(STATUS_LOADING, box);
    }

    public void showEmpty() {
        show(STATUS_EMPTY, text("暂无数据"));
    }

    public void showEmpty(int layoutId, ViewGroup.LayoutParams layoutParams) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setLayoutParams(layoutParams);
        show(STATUS_EMPTY, view);
    }

    public void showError() {
        show(STATUS_ERROR, text("加载失败，点击重试"));
    }
}
