/*
 * Binds ProcessDiseaseFragment's flipper, navigation and counter text views, send button and
 * status view to their views by id, throwing if a view is missing or of another type. Fields not
 * looked up here, such as the answer adapter, are filled by the fragment itself.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class ProcessDiseaseFragment_ViewBinding implements Unbinder {
    private ProcessDiseaseFragment target;

    @UiThread
    public ProcessDiseaseFragment_ViewBinding(ProcessDiseaseFragment target, View source) {
        this.target = target;

        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
        target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.currentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'currentPage'", TextView.class);
        target.totalPageNum = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'totalPageNum'", TextView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProcessDiseaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above rather than null
        // the fields again.
        this.target = null;

        // Every view field set in the constructor is nulled, so the fragment must not touch these
        // views after unbind.
        target.mViewFlipper = null;
        target.tvPre = null;
        target.tvNext = null;
        target.currentPage = null;
        target.totalPageNum = null;
        target.btnSend = null;
        target.multipleStatusView = null;
    }
}
