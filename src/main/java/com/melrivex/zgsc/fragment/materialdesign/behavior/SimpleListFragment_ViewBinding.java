/*
 * Binds the list fragment's SwipeRecyclerView and SwipeRefreshLayout from its root view by id, and
 * clears them again on unbind. Construction throws if either view is missing or has the wrong
 * type. unbind may run only once per binding and throws on a second call.
 */
package com.melrivex.zgsc.fragment.materialdesign.behavior;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SimpleListFragment_ViewBinding implements Unbinder {
    private SimpleListFragment target;

    @UiThread
    public SimpleListFragment_ViewBinding(SimpleListFragment simpleListFragment, View view) {
        this.target = simpleListFragment;
        simpleListFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        simpleListFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleListFragment simpleListFragment = this.target;
        if (simpleListFragment != null) {
            // Clearing target first is what makes any later unbind call throw.
            this.target = null;
            simpleListFragment.recyclerView = null;
            simpleListFragment.swipeRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
