/*
 * Shows a fixed list of demo news cards in a SwipeRecyclerView and opens an item's detail URL when
 * it is tapped. The isSpecial argument picks the special or the regular demo set. Arguments are
 * injected through XRouter and views are bound by SimpleListFragment_ViewBinding. initViews must
 * run before initListeners, because the click listener is attached to the adapter created in
 * initViews.
 */
package com.melrivex.zgsc.fragment.materialdesign.behavior;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrivex.zgsc.DataProvider;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.NewsCardViewListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.utils.Utils;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SimpleListFragment extends BaseFragment {

    SwipeRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    private NewsCardViewListAdapter adapter;

    /**
     * Read in initViews to choose the data set, so injectArgs must have filled it before then.
     */
    @AutoWired
    boolean isSpecial;

    @Override
    protected void injectArgs() {
        XRouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_simple_list;
    }

    /**
     * 标题
     *
     * @return 标题
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter = new NewsCardViewListAdapter());

        adapter.refresh(isSpecial ? DataProvider.getSpecialDemoNewInfos() : DataProvider.getDemoNewInfos());

        // Pull-to-refresh is turned off; the list is filled once here and never reloaded.
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((view, newInfo, position) -> Utils.openDetail(getContext(), newInfo.getDetailUrl()));
    }

}
