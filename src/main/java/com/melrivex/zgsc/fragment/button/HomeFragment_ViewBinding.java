/*
 * Attaches HomeFragment's eight view fields to views looked up by id in a source view: a list, a
 * refresh layout, a toolbar, three text-or-image header views and two image views. Each lookup
 * requires the view to exist and to have the field's declared type, otherwise it throws naming the
 * field. unbind reverses every assignment. Once it has run, the stored target is null, so any
 * further unbind throws IllegalStateException rather than repeating the work.
 */
package com.melrivex.zgsc.fragment.button;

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

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on this.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Lookups pair ids with fields: for example tv_cityname fills cityName and tv_header_title
        // fills title, so renaming a layout id must be matched here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cityName = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'cityName'", TextView.class);
        target.dw = Utils.findRequiredViewAsType(source, R.id.iv_dw, "field 'dw'", ImageView.class);
        target.tj = Utils.findRequiredViewAsType(source, R.id.iv_tj, "field 'tj'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'title'", TextView.class);
        target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a second unbind, which would otherwise find no target to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset, so the fragment keeps no reference to the
        // detached views.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.toolbar = null;
        target.cityName = null;
        target.dw = null;
        target.tj = null;
        target.title = null;
        target.parallax = null;
    }
}
