/*
 * Binds the news list fragment's MultipleStatusView, RecyclerView and SmartRefreshLayout from its
 * root view by id, and clears them on unbind. Construction throws if any of the three views is
 * missing or of another type. unbind can run only once per binding, because it nulls target first
 * and throws IllegalStateException when called again.
 */
package com.melrivex.zgsc.fragment.materialdesign.behavior;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class SimpleNewsListFragment_ViewBinding implements Unbinder {
    private SimpleNewsListFragment target;

    @UiThread
    public SimpleNewsListFragment_ViewBinding(SimpleNewsListFragment simpleNewsListFragment, View view) {
        this.target = simpleNewsListFragment;
        simpleNewsListFragment.multipleStatusView = Utils.findRequiredViewAsType(view, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        simpleNewsListFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        simpleNewsListFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleNewsListFragment simpleNewsListFragment = this.target;
        if (simpleNewsListFragment != null) {
            // After this the fragment's three view fields are null, so no load or click callback
            // may touch them until the view is bound again.
            this.target = null;
            simpleNewsListFragment.multipleStatusView = null;
            simpleNewsListFragment.mRecyclerView = null;
            simpleNewsListFragment.refreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
