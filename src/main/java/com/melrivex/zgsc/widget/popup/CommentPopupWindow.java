/*
 * Wraps a caller's adapter in a DelegateAdapter on a RecyclerView with a VirtualLayoutManager. The
 * list is shown as a full-width popup two thirds of the screen high, with a white background,
 * focus, and dismissal on outside touches. The rows come from the passed adapter's own data; the
 * setters only ask the DelegateAdapter to refresh.
 */
package com.melrivex.zgsc.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.Collections;
import java.util.List;

/**
 * 全部评论弹窗：自底部弹出，列表与页面内的评论列表共用同一个 adapter
 */
public class CommentPopupWindow extends PopupWindow {
    private final DelegateAdapter delegateAdapter;

    public CommentPopupWindow(Activity activity, DelegateAdapter.Adapter<?> adapter) {
        super(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        // With a null adapter, the popup shows an empty list.
        if (adapter != null) {
            delegateAdapter.setAdapters(Collections.singletonList(adapter));
        }
        recyclerView.setAdapter(delegateAdapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Multiplies before dividing in integer math; a 1920 px tall screen gives 1280 px.
        setHeight(activity.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Refreshes from the wrapped adapter's current data; this method does not read the comments
     * argument.
     */
    public void setData(List<?> comments) {
        delegateAdapter.notifyDataSetChanged();
    }

    public void setComments(List<?> comments) {
        setData(comments);
    }

    public void setCommentList(List<?> comments) {
        setData(comments);
    }
}
