/*
 * A progress bar used as a SwipeRecyclerView load-more footer: visible only while loading, and
 * hidden again when loading finishes or fails, whatever the result.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.xuexiang.xui.utils.DensityUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MaterialLoadMoreView extends ProgressBar
        implements SwipeRecyclerView.LoadMoreView {
    public MaterialLoadMoreView(Context context) {
        super(context);
        init();
    }

    private void init() {

        // Starts hidden until the first onLoading call.
        setVisibility(View.GONE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and a height from the content
        // plus the 10 dp top and bottom padding.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        setPadding(0, DensityUtils.dp2px(10.0F), 0, DensityUtils.dp2px(10.0F));
        setLayoutParams(layoutParams);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLoading() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        setVisibility(View.GONE);
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {

    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(View.GONE);
    }
}
