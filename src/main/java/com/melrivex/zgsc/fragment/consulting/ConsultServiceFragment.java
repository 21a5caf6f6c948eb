/*
 * Shows one news category as a paged list with pull-to-refresh and load-more. setupViews reads the
 * category name from the arguments, maps it to a numeric informationType, sets up the refresh
 * layout and a single-section virtual layout adapter, and then starts the first request.
 * requestList runs the request on an IO thread and handles the result on the main thread, where
 * handleData either replaces or appends items. pageIndex is shared between the callbacks: refresh
 * resets it to 1, load-more increments it, and a failed load-more decrements it again.
 */
package com.melrivex.zgsc.fragment.consulting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.consulting.ConsultServiceAdapter;
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.consulting.ConsultAllBean;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/***
 * @desc 水产资询二级分类
 */
public class ConsultServiceFragment extends BaseFragment {

    private String tag = getClass().getSimpleName();

    /**
     * Category name from the "type" argument, matched against the switch labels in setupViews.
     */
    private String type;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultipleStatusView multipleStatusView;

    private ConsultServiceAdapter adapter;

    private List<ConsultAllBean> items = new ArrayList<>();

    private String pageSize = "10";
    /**
     * One-based page number, sent to the server as "current".
     */
    private int pageIndex = 1;

    private int informationType;//-1:全部资讯；0:水产资讯；1:水产政策；2:技术规范；3:科普知识

    public static ConsultServiceFragment newInstance(Bundle bundle) {
        ConsultServiceFragment fragment = new ConsultServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupViews() {
        StatusBarUtils.translucent(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        } else {
            // Without arguments the fragment falls back to the policy category, which the switch
            // maps to 1.
            type = "水产政策";
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // With auto load-more, the load-more listener fires when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the response replaces the list starting from page
                // one.
                pageIndex = 1;
                requestList(pageSize, pageIndex, informationType, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page index goes up before the request and is rolled back when the
                // request fails.
                pageIndex++;
                requestList(pageSize, pageIndex, informationType, false);
            }
        });
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 0 in this pool.
        recycledViewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(recycledViewPool);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        // A name that matches no case leaves informationType at its default of 0, so the request
        // is the same as for 水产资讯.
        switch (type) {
            case "水产资讯":
                informationType = 0;
                break;
            case "水产政策":
                informationType = 1;
                break;
            case "技术规范":
                informationType = 2;
                break;
            case "科普知识":
                informationType = 3;
                break;
            case "全部资讯":
                informationType = -1;
                break;
        }

        adapter = new ConsultServiceAdapter(getContext(), linearLayoutHelper, R.layout.consult_item_layout, items, "水产政策");
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                ConsultAllBean bean = (ConsultAllBean) o;
                // Opens the detail page and passes the clicked item's id under key_consult_id.
                startFragment(ConsultDetailFragment.class, "key_consult_id", bean.getId());
            }
        });
        adapters.add(adapter);

        delegateAdapter.addAdapters(adapters);

        // The first load runs as a refresh, so a failure shows the error view instead of rolling
        // back pageIndex.
        requestList(pageSize, pageIndex, informationType, true);
    }

    /**
     * The parameters shadow the fields of the same name, so the error callback reaches the field
     * through ConsultServiceFragment.this.
     */
    private void requestList(String pageSize, int pageIndex, int informationType, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("size", pageSize);
        map.put("current", pageIndex);
        // a negative type requests all categories
        if (informationType >= 0) {
            map.put("informationType", informationType);
        }
        map.put("descs", "a.update_time");
        HttpWrapper.getLectureinfomation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RWObserver<List<ConsultAllBean>>() {
                    @Override
                    public void SUCCESS(List<ConsultAllBean> consultAllBeans) {
                        onDataLoaded(consultAllBeans);
                    }

                    @Override
                    public void ERROR_ID(String id) {
                        // Both finish calls run, because the failed request may have been either a
                        // refresh or a load-more.
                        finishLoading();
                        if (isRefresh) {
                            multipleStatusView.showError();
                        } else {
                            // Undoes the increment made in onLoadMore. For example, a failed load
                            // of page 3 leaves pageIndex at 2, so the next pull asks for page 3
                            // again.
                            ConsultServiceFragment.this.pageIndex--;
                        }
                    }

                    // The content view is shown after every successful load, which also clears an
                    // error view left by an earlier failed refresh.
                    public void onDataLoaded(List<ConsultAllBean> data) {
                        handleData(data, isRefresh);
                        multipleStatusView.showContent();
                    }
                });
    }

    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * On refresh, an empty result keeps the current items instead of clearing them. On load-more,
     * an empty result is reported as the end of the list with a toast. Only the spinner that
     * matches the request type is stopped.
     */
    private void handleData(List<ConsultAllBean> data, boolean isRefresh) {
        if (isRefresh) {
            if (data.size() != 0) {
                adapter.replaceItems(data);
            }
            refreshLayout.finishRefresh();
        } else {
            if (data.size() > 0) {
                adapter.appendItems(data);
            } else {
                XToastUtils.toast("没有更多啦");
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.consult_service_layout;
    }
}
