/*
 * Finds the recycler view and status view in the inflated layout and assigns them into the
 * fragment's package-private fields. unbind sets them back to null. Both ids are required, and
 * unbind may run only once.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class EDiagnosisListFragment_ViewBinding implements Unbinder {
    private EDiagnosisListFragment target;

    @UiThread
    public EDiagnosisListFragment_ViewBinding(EDiagnosisListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and casts it to the given class, failing with
        // the quoted field name if the view is missing or of the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // A local copy is kept so that the fragment's fields can still be cleared after
            // this.target is set to null, which marks the binding as released.
            EDiagnosisListFragment target = this.target;
            this.target = null;
            target.mRecyclerView = null;
            target.multipleStatusView = null;
        }
    }
}
