/*
 * Binds DiseaseResultFragment's list and status view to the views with those ids in the inflated
 * layout, failing with an exception if either is absent or of another type. unbind clears both
 * fields and the held fragment, and a second unbind call throws because the target is already
 * null.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class DiseaseResultFragment_ViewBinding implements Unbinder {
    private DiseaseResultFragment target;

    @UiThread
    public DiseaseResultFragment_ViewBinding(DiseaseResultFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiseaseResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.multipleStatusView = null;
    }
}
