/*
 * Shows a paged, pull-to-refresh list of sale listings for one product type passed in the
 * arguments, with a filter popup behind the toolbar's text action. Refresh and load-more call
 * loadList or loadListByPz. Both share pageIndex and the currentPzId filter, and both hand results
 * to bindList, which replaces or appends items and finishes the matching indicator. Choosing a
 * filter option sets currentPzId and restarts at page 1, so later load-mores stay filtered until a
 * pull-to-refresh clears it. Tapping an item opens SeedMzcsDetailsFragment with that item's id.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzcsListAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedSelectAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedSelectRightAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzpzBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedProducteBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.seedingSelection.SeedSelectPzPopupWindow;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 子菜单界面
 */
@Page(name = "水产商城子菜单界面")
public class SeedMenuItemFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView statusView;
    private RecyclerView recyclerView;
    private SeedMzcsListAdapter listAdapter;

    /**
     * Set only in initArgs from the "producteTypeBean" argument; the title, loadList and
     * loadPzOptions all read it, and the two requests call getValue() on it without a null check.
     */
    private SeedProducteBean.ProductTypeBean productType;
    private String tag = this.getClass().getSimpleName();
    private int pageSize = 10;
    /**
     * 1-based page counter. Refresh resets it to 1, load-more adds 1 before the request; a failed
     * or empty load-more steps it back.
     */
    private int pageIndex = 1;
    private List<SeedMzpzBean.ChildrenBean> items = new ArrayList<>();
    /**
     * Rebuilt each time filter options load successfully; toggleFilterPopup checks it so that a
     * second tap closes the popup instead of fetching again.
     */
    private SeedSelectPzPopupWindow pzPopup;
    /**
     * Null means unfiltered; while it holds an id, load-more pages through loadListByPz with that
     * id.
     */
    private String currentPzId;

    @Override
    protected int getLayoutId() {
        return R.layout.seed_menu_item_frament;
    }

    @Override
    protected void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the Serializable stored under this key is a ProductTypeBean; with
            // no bundle, the toolbar title is left unset.
            productType = (SeedProducteBean.ProductTypeBean) bundle.getSerializable("producteTypeBean");
        } else {
            productType = null;
        }
        super.initArgs();
    }

    @Override
    protected void initViews() {
        // findViews must run before initRecycler, which configures refreshLayout and recyclerView
        // and fires the first request.
        initToolbar();
        findViews();
        initRecycler();
    }

    private void initToolbar() {
        StatusBarUtils.translucent(getActivity());
        //修改toolbar的背景
        mTitleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        // 设置标题
        if (productType != null) {
            mTitleBar.setTitle(productType.getLabel());
        }
        // 设置返回键
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                popToBack();
            }
        });

        // 添加文字菜单
        mTitleBar.addAction(new TitleBar.TextAction("筛选") {
            @Override
            public void performAction(View view) {
                toggleFilterPopup();
            }
        });

        mTitleBar.setFocusable(false);
    }

    private void toggleFilterPopup() {
        // When the popup is not showing, options are fetched again and showPzPopup runs only if
        // that request succeeds.
        if (pzPopup != null && pzPopup.isShowing()) {
            pzPopup.dismiss();
        } else {
            loadPzOptions();
        }
    }

    private void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        statusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


    }

    private void initRecycler() {
        // 刷新布局配置
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Auto load-more fires when the list reaches its end, so pageIndex can advance without a
        // manual pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        //设置监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both fields together returns refresh to the unfiltered first page, and
                // later load-mores then go through loadList.
                pageIndex = 1;
                currentPzId = null;
                loadList(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1, a load-more requests page 2 with the current filter, if
                // any; an empty or failed page 2 brings pageIndex back to 1.
                pageIndex += 1;
                if (currentPzId != null) {
                    loadListByPz(false, currentPzId);
                } else {
                    loadList(false);
                }
            }
        });


        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The adapter is built around the items list, and later pages are added through
        // replaceItems and appendItems.
        listAdapter = new SeedMzcsListAdapter(getContext(), linearLayoutHelper, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);

        listAdapter.setListener(new OnSeedSelectItemListener() {
            @Override
            public void onItemSelected(View itemView, int position, Object object) {
                SeedMzcsListBean bean = (SeedMzcsListBean) object;
                openPageWithParam(SeedMzcsDetailsFragment.class, "csDetailsId", bean.getId());
            }

            @Override
            public void onItemUnselected(View itemView, int position, Object object) {

            }
        });
        // Initial unfiltered load of page 1, treated as a refresh so its results replace the list.
        loadList(true);

    }

    /**
     * Used by the error paths, which finish both indicators rather than only the one matching
     * isRefresh.
     */
    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();//结束下拉刷新
        refreshLayout.finishLoadMore();//结束上拉加载更多
    }

    private void bindList(List<SeedMzcsListBean> itemList, boolean isRefresh) {
        if (isRefresh) {
            // An empty refresh leaves the adapter's current items in place, while handleList has
            // already switched the status view to empty.
            if (itemList.size() != 0) {
                listAdapter.replaceItems(itemList);
            }
            refreshLayout.finishRefresh();
        } else {
            if (itemList.size() > 0) {
                listAdapter.appendItems(itemList);
            } else {
                XToastUtils.toast("没有更多啦");
                pageIndex -= 1;
            }
            refreshLayout.finishLoadMore();
        }
    }

    public void loadList(boolean isRefresh) {
        // Requests page pageIndex of pageSize items for productType's value; RxLife ties the
        // subscription to this fragment's lifecycle and delivers callbacks on the main thread.
        SeedHttpWrapper.getMzcsLists(pageSize, pageIndex, productType.getValue())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        List<SeedMzcsListBean> list = (List<SeedMzcsListBean>) o;
                        handleList(list);
                    }

                    @Override
                    public void ERROR_ID(String mistake) {
                        statusView.showError();
                        // Only a load-more advanced pageIndex before the request, so only it steps
                        // back; a failed refresh stays at page 1.
                        if (!isRefresh) pageIndex -= 1;
                        finishRefreshAndLoad();
                    }

                    public void handleList(List<SeedMzcsListBean> list) {
                        Log.e(tag, "SUCCESS: " + list.toString());
                        // An empty refresh shows the empty state; bindList always runs, so the
                        // refresh or load-more indicator is finished.
                        if (list.size() > 0) {
                            // A non-empty page replaces any earlier empty or error state; an empty
                            // load-more leaves the status view as it was.
                            statusView.showContent();
                        } else if (isRefresh) {
                            statusView.showEmpty();
                        }
                        bindList(list, isRefresh);

                    }
                });
    }

    /**
     * Fetches the filter options for productType and shows them in a new popup; on failure no
     * popup appears and both refresh indicators are finished.
     */
    public void loadPzOptions() {
        SeedHttpWrapper.getMzpz(productType.getValue())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        List<SeedMzpzBean.ChildrenBean> list = (List<SeedMzpzBean.ChildrenBean>) o;
                        handleList(list);
                    }

                    @Override
                    public void ERROR_ID(String mistake) {
                        finishRefreshAndLoad();
                    }

                    public void handleList(List<SeedMzpzBean.ChildrenBean> list) {
                        Log.e(tag, "SUCCESS: " + list.toString());
                        showPzPopup(list);
                    }
                });
    }

    /**
     * Dims the activity window to alpha 0.3 while the popup is open; the dismiss listener restores
     * 1.0, so every way of closing it, including a selection, undims the screen.
     */
    private void showPzPopup(List<SeedMzpzBean.ChildrenBean> list) {
        // 打开Popup时改变屏幕透明度
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.3f; // 0.0 to 1.0
        getActivity().getWindow().setAttributes(params);


        // Each call replaces the earlier popup reference with a fresh window built from the latest
        // options.
        pzPopup = new SeedSelectPzPopupWindow(getActivity(), list);
        pzPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        pzPopup.setListener(new OnSeedSelectItemListener() {
            @Override
            public void onItemSelected(View itemView, int position, Object object) {
                SeedMzpzBean.ChildrenBean childrenBean = (SeedMzpzBean.ChildrenBean) object;
                Log.e(tag, "onItemClick: " + object.toString());
                // Dismissing first restores the window alpha through the dismiss listener, then
                // the filtered load starts.
                pzPopup.dismiss();
                // Filtered loading starts again from page 1 with isRefresh true, so the list is
                // replaced.
                pageIndex = 1;
                currentPzId = childrenBean.getId();
                loadListByPz(true, childrenBean.getId());
                // Resets the static selectedPosition of both adapter classes to -1 once a choice
                // has been made.
                SeedSelectAdapter.selectedPosition = -1;
                SeedSelectRightAdapter.selectedPosition = -1;
            }

            @Override
            public void onItemUnselected(View itemView, int position, Object object) {

            }
        });

        // Anchored directly below the title bar.
        pzPopup.showAsDropDown(mTitleBar);
    }

    /**
     * Called with isRefresh true when a filter option is chosen, and with false from load-more
     * while currentPzId is set.
     */
    public void loadListByPz(boolean isRefresh, String pzId) {
        // Same page handling as loadList, but keyed by the chosen filter id instead of
        // productType. Pull-to-refresh still calls loadList, so pulling down drops the filter.
        SeedHttpWrapper.getMzcsIdLists(pageSize, pageIndex, pzId)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        List<SeedMzcsListBean> list = (List<SeedMzcsListBean>) o;
                        handleList(list);
                    }

                    @Override
                    public void ERROR_ID(String mistake) {
                        statusView.showError();
                        // As in loadList, only a load-more rolls pageIndex back, and both
                        // indicators are finished.
                        if (!isRefresh) pageIndex -= 1;
                        finishRefreshAndLoad();
                    }

                    public void handleList(List<SeedMzcsListBean> list) {
                        Log.e(tag, "SUCCESS: " + list.toString());
                        if (list.size() > 0) {
                            // Content is shown only for a non-empty page; an empty first filtered
                            // page shows the empty state, but bindList keeps the previous items.
                            statusView.showContent();
                        } else if (isRefresh) {
                            statusView.showEmpty();
                        }
                        bindList(list, isRefresh);

                    }
                });
    }

}
