/*
 * Finds the toolbar parts, tab bar, view pager and refresh layout in the inflated layout and
 * assigns them into EDiagnosisRoomFragment's package-private fields, and unbind sets them all back
 * to null. All seven ids are required, so a missing one or a view of the wrong class fails during
 * construction. unbind may run only once.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class EDiagnosisRoomFragment_ViewBinding implements Unbinder {
    private EDiagnosisRoomFragment target;

    @UiThread
    public EDiagnosisRoomFragment_ViewBinding(EDiagnosisRoomFragment target, View source) {
        this.target = target;

        // The toolbar is passed to StatusBarUtil.adjustToolbar in initViews, so it must be bound
        // before that runs.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'goBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.rightAction = Utils.findRequiredViewAsType(source, R.id.toolba_right_tv, "field 'rightAction'", TextView.class);
        // The tab bar is set up with the view pager, and onTabSelected relies on their indices
        // lining up.
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", TabSegment.class);
        target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
        // The refresh layout is shared by both lists, and its refresh and load-more listener is
        // the host fragment.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this.target first marks the binding as released, and the local copy is then
            // used to null each field.
            EDiagnosisRoomFragment target = this.target;
            this.target = null;
            target.toolbar = null;
            target.goBack = null;
            target.title = null;
            target.rightAction = null;
            target.mTabSegment = null;
            target.mContentViewPager = null;
            target.mRefreshLayout = null;
        }
    }
}
