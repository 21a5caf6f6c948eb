/*
 * Looks up MagazineArticleListFragment's list, refresh layout and status view by id in the given
 * root view, and clears those fields in unbind.
 */
package com.melrivex.zgsc.fragment.magazine;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

public class MagazineArticleListFragment_ViewBinding implements Unbinder {
    private MagazineArticleListFragment target;

    @UiThread
    public MagazineArticleListFragment_ViewBinding(MagazineArticleListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the root or the view has another
        // class, so the layout must hold all three.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MagazineArticleListFragment target = this.target;
        // target is cleared on the first call, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.refreshLayout = null;
        target.multipleStatusView = null;
    }
}
