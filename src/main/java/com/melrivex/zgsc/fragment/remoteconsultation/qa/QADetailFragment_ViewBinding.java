/*
 * Connects QADetailFragment to its inflated layout. The constructor finds the list, refresh layout
 * and toolbar views by id and stores them in the fragment. unbind sets them back to null.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;

public class QADetailFragment_ViewBinding implements Unbinder {

    private QADetailFragment target;

    @UiThread
    public QADetailFragment_ViewBinding(QADetailFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw an exception that names
        // the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'goBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QADetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so calling unbind twice throws instead of silently
            // passing.
            this.target = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            target.toolbar = null;
            target.goBack = null;
            target.title = null;
        }
    }
}
