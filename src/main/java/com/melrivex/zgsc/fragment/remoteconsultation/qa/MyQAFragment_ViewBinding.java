/*
 * Connects MyQAFragment to its inflated layout. The constructor looks up each view by id, casts it
 * to the field's type and stores it in the fragment. unbind later sets the same fields back to
 * null, so the fragment keeps no views after teardown.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class MyQAFragment_ViewBinding implements Unbinder {

    private MyQAFragment target;

    @UiThread
    public MyQAFragment_ViewBinding(MyQAFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is missing from the
        // layout or the view has another type, so layout ids and field types must change together.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'goBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.rightAction = Utils.findRequiredViewAsType(source, R.id.toolba_right_tv, "field 'rightAction'", TextView.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", TabSegment.class);
        target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQAFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The stored target is cleared before the fields, so a second unbind call hits the
            // null check above and throws.
            this.target = null;
            target.toolbar = null;
            target.goBack = null;
            target.title = null;
            target.rightAction = null;
            target.mTabSegment = null;
            target.mContentViewPager = null;
        }
    }
}
