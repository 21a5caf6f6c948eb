/*
 * Shows an unfiltered, paged, pull-to-refresh list of sale listings and opens
 * SeedMzcsDetailsFragment with the tapped item's id. Refresh and load-more set pageIndex and call
 * loadList. loadList's callbacks pass results to bindList, which replaces or appends items and
 * finishes the matching indicator. A failed load-more or an empty page rolls pageIndex back.
 * Requests run on the io scheduler and deliver on the main thread.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzcsListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 苗种出售场列表子界面
 * </pre>
 */
@Page(name = "苗种出售列表页")
public class SeedMzcsListFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView statusView;
    private RecyclerView recyclerView;

    SeedMzcsListAdapter adapter;

    private String tag = this.getClass().getSimpleName();
    private int pageSize = 10;
    /**
     * 1-based; refresh sets it to 1 and load-more adds 1 before requesting.
     */
    private int pageIndex = 1;
    List<SeedMzcsListBean> items = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.seed_mzcs_list_frament;
    }

    @Override
    protected void initViews() {
        // findViews must run first, since initRefresh and initRecycler use the views it looks up
        // and initRecycler starts the first request.
        findViews();
        initToolbar();
        initRefresh();
        initRecycler();
    }

    private void initRefresh() {
        // 刷新布局配置
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Auto load-more fires when the list reaches its end, advancing pageIndex without a manual
        // pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        //设置监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadList(pageSize, pageIndex, true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 3, a load-more requests page 4; an empty or failed page 4
                // brings pageIndex back to 3.
                pageIndex += 1;
                loadList(pageSize, pageIndex, false);
            }
        });
    }


    private void initToolbar() {
        StatusBarUtils.translucent(getActivity());
        //修改toolbar的背景
        mTitleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));


    }

    private void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        statusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }


    private void initRecycler() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        adapter = new SeedMzcsListAdapter(getContext(), linearLayoutHelper, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // First load of page 1, treated as a refresh so its results replace the list.
        loadList(pageSize, pageIndex, true);

        adapter.setListener(new OnSeedSelectItemListener() {
            @Override
            public void onItemSelected(View itemView, int position, Object object) {
                SeedMzcsListBean bean = (SeedMzcsListBean) object;
                openPageWithParam(SeedMzcsDetailsFragment.class, "csDetailsId", bean.getId());
            }

            @Override
            public void onItemUnselected(View itemView, int position, Object object) {

            }
        });

    }

    public void loadList(int pageSize, int pageIndex, boolean isRefresh) {
        // The parameters shadow the fields of the same name, and the request uses the values
        // passed in.
        SeedHttpWrapper.getMzcsLists(pageSize, pageIndex)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        List<SeedMzcsListBean> list = (List<SeedMzcsListBean>) o;
                        handleList(list);
                    }

                    @Override
                    public void ERROR_ID(String mistake) {
                        // A failed refresh shows the empty state. A failed load-more keeps the
                        // list and rolls pageIndex back; both finish their indicator.
                        onLoadError();
                        if (isRefresh) {
                            statusView.showEmpty();
                            refreshLayout.finishRefresh();
                        } else {
                            // Qualified with the outer class because the pageIndex parameter
                            // shadows the field, and decrementing the parameter would not roll the
                            // page back.
                            SeedMzcsListFragment.this.pageIndex -= 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    public void handleList(List<SeedMzcsListBean> list) {
                        // As in SeedMenuItemFragment, an empty result still goes through
                        // bindList, so the indicators finish and load-more shows the toast.
                        bindList(list, isRefresh);
                        // Runs after bindList, so content is shown even for an empty result,
                        // replacing any earlier empty state.
                        statusView.showContent();
                    }
                });
    }

    /**
     * An empty refresh clears the old items, since the content view stays shown, and an empty
     * load-more shows "没有更多啦".
     */
    private void bindList(List<SeedMzcsListBean> itemList, boolean isRefresh) {
        if (isRefresh) {
            adapter.replaceItems(itemList);
            refreshLayout.finishRefresh();
        } else {
            if (itemList.size() > 0) {
                adapter.appendItems(itemList);
            } else {
                XToastUtils.toast("没有更多啦");
                // Here pageIndex is the field, since bindList has no parameter of that name.
                pageIndex -= 1;
            }
            refreshLayout.finishLoadMore();
        }
    }

    private void onLoadError() {
    }




}
