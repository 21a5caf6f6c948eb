/*
 * Binds DiagnosingFragment's mRecyclerView and multipleStatusView fields to the views with
 * matching ids inside the given root view, and clears them on unbind. The fields can be used only
 * between the constructor and unbind.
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

public class DiagnosingFragment_ViewBinding implements Unbinder {
    private DiagnosingFragment target;

    @UiThread
    public DiagnosingFragment_ViewBinding(DiagnosingFragment diagnosingFragment, View view) {
        this.target = diagnosingFragment;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name appears in that error.
        diagnosingFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        diagnosingFragment.multipleStatusView = Utils.findRequiredViewAsType(view, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiagnosingFragment diagnosingFragment = this.target;
        // target is null after the first unbind, so a second call fails loudly.
        if (diagnosingFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        diagnosingFragment.mRecyclerView = null;
        diagnosingFragment.multipleStatusView = null;
    }
}
