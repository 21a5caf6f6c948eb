/*
 * Binds SearchDiseaseFragment's views into its fields and sends clicks on the back icon, the right
 * search icon and the delete icon to onViewClicked. Those three views are kept in this object so
 * that unbind can remove their listeners. Each required lookup fails if the layout lacks the id or
 * holds the wrong view type. unbind may run only once; a second call throws IllegalStateException.
 */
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

public class SearchDiseaseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SearchDiseaseFragment target;

    private View actionbarBackView;
    private View actionbarRightView;
    private View deleteView;

    @UiThread
    public SearchDiseaseFragment_ViewBinding(SearchDiseaseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, with the quoted field name in the message.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.actionbar_iv_left, "field 'actionbarBack' and method 'onViewClicked'");
        target.actionbarBack = Utils.castView(view, R.id.actionbar_iv_left, "field 'actionbarBack'", ImageView.class);
        actionbarBackView = view;
        // DebouncingOnClickListener drops clicks that follow another too closely; each click goes
        // to onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbar_iv_right, "field 'actionbarRight' and method 'onViewClicked'");
        target.actionbarRight = Utils.castView(view, R.id.actionbar_iv_right, "field 'actionbarRight'", ImageView.class);
        actionbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'recyclerViewResult'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        // Kept as a plain View with no cast, matching the field's type.
        target.searchResultLayout = Utils.findRequiredView(source, R.id.search_result_layout, "field 'searchResultLayout'");
        // The delete icon has no fragment field; only its click listener is bound, and this object
        // holds the view.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchDiseaseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call hits the check above.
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

        // Removing the listeners stops these views from holding the cleared fragment.
        actionbarBackView.setOnClickListener(null);
        actionbarBackView = null;
        actionbarRightView.setOnClickListener(null);
        actionbarRightView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
