/*
 * Looks up the three views of the question-list fragment in an inflated layout and stores them in
 * the fragment's fields. unbind then sets those fields back to null, so the fragment stops holding
 * views from a layout that is gone.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

/**
 * 问答中心 ViewBinding
 */

public class QAListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null afterwards means the bindings have
     * been cleared.
     */
    private QAListFragment target;

    @UiThread
    public QAListFragment_ViewBinding(QAListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(
                source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAListFragment target = this.target;
        // A second call to unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.multipleStatusView = null;
    }
}
