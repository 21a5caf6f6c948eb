package com.melrivex.zgsc.fragment.remoteconsultation.cd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

/**
 * Binds views and click listeners of SearchDiseaseFragment to the inflated layout, and clears them
 * again.
 */
public class SearchDiseaseFragment_ViewBinding implements Unbinder {
    private SearchDiseaseFragment target;

    /**
     * Kept so unbind can detach the click listeners that were set.
     */
    private View actionbarBackView;
    private View actionbarRightView;
    private View deleteView;

    @UiThread
    public SearchDiseaseFragment_ViewBinding(SearchDiseaseFragment target, View source) {
        this.target = target;

        target.mSearchView = Utils.a(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
        target.mToolbar = Utils.a(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Looked up once and used both for the field and for the click listener.
        View view = Utils.a(source, R.id.actionbar_iv_left, "field 'actionbarBack' and method 'onViewClicked'");
        target.actionbarBack = Utils.b(view, R.id.actionbar_iv_left, "field 'actionbarBack'", ImageView.class);
        actionbarBackView = view;
        // The debouncing listener drops further clicks until the current one has finished, on top
        // of @SingleClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.a(source, R.id.actionbar_iv_right, "field 'actionbarRight' and method 'onViewClicked'");
        target.actionbarRight = Utils.b(view, R.id.actionbar_iv_right, "field 'actionbarRight'", ImageView.class);
        actionbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.actionbarTitle = Utils.a(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
        target.recyclerView = Utils.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewResult = Utils.a(source, R.id.recycler_result, "field 'recyclerViewResult'", RecyclerView.class);
        target.multipleStatusView = Utils.a(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.searchResultLayout = Utils.a(source, R.id.search_result_layout, "field 'searchResultLayout'");
        // The delete view has no field in the fragment; it is bound only for its click.
        view = Utils.a(source, R.id.iv_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchDiseaseFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind call hits the guard above.
        this.target = null;

        target.mSearchView = null;
        target.mToolbar = null;
        target.actionbarBack = null;
        target.actionbarRight = null;
        target.actionbarTitle = null;
        target.recyclerView = null;
        target.recyclerViewResult = null;
        target.multipleStatusView = null;
        target.searchResultLayout = null;

        // Listeners are removed so the views no longer hold the fragment.
        actionbarBackView.setOnClickListener(null);
        actionbarBackView = null;
        actionbarRightView.setOnClickListener(null);
        actionbarRightView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
