/*
 * Fills MineLikesFragment's three view fields by id from the given root view, and unbind sets them
 * back to null.
 */
package com.melrivex.zgsc.fragment.likes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class MineLikesFragment_ViewBinding implements Unbinder {
    private MineLikesFragment target;

    @UiThread
    public MineLikesFragment_ViewBinding(MineLikesFragment target, View source) {
        this.target = target;

        // Each lookup throws if the root has no view with that id or if it has another type, so
        // the layout must hold all three.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineLikesFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.multipleStatusView = null;
        target.refreshLayout = null;
    }
}
