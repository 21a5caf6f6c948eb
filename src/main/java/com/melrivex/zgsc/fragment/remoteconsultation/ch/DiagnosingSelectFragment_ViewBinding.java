/*
 * Finds DiagnosingSelectFragment's recycler view, refresh layout and status view by id inside the
 * given root view and stores them in its fields. unbind clears all three and the target. The
 * fields are usable only between the constructor and unbind, and unbind may run only once.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class DiagnosingSelectFragment_ViewBinding implements Unbinder {
    private DiagnosingSelectFragment target;

    @UiThread
    public DiagnosingSelectFragment_ViewBinding(DiagnosingSelectFragment diagnosingSelectFragment, View view) {
        this.target = diagnosingSelectFragment;
        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in the exception message.
        diagnosingSelectFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        diagnosingSelectFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        diagnosingSelectFragment.multipleStatusView = Utils.findRequiredViewAsType(view, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiagnosingSelectFragment diagnosingSelectFragment = this.target;
        // target is already null after the first unbind, so a repeated call throws.
        if (diagnosingSelectFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        diagnosingSelectFragment.mRecyclerView = null;
        diagnosingSelectFragment.mRefreshLayout = null;
        diagnosingSelectFragment.multipleStatusView = null;
    }
}
