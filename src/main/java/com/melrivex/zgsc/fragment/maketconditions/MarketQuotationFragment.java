/*
 * Shows one tab of paged market price records. initData turns the "type" argument into a numeric
 * typeId, wires pull-to-refresh and load-more, builds a vlayout RecyclerView with one
 * MarketServiceAdapter, and requests page 1. loadData sends the page size, current page and sort
 * order, plus the type for every typeId except -1, to HttpWrapper.getSCHQInfosList. The request
 * runs on an io thread and its result is handled on the main thread. currentPage is shared state:
 * refresh resets it to 1, load-more increments it, and an error or empty page during load-more
 * steps it back. Tapping a row opens MarketConditionsDetialFragment with that record's id.
 */
package com.melrivex.zgsc.fragment.maketconditions;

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
import com.melrivex.zgsc.adapter.msg.OnClickItemListener;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.MarketConditionBean;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Page(name = "市场行情页面")
public class MarketQuotationFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    private MarketServiceAdapter adapter;
    private String type;
    private String tag = getClass().getSimpleName();
    private List<MarketConditionBean> conditions = new ArrayList<>();
    private String size = "10";//每页数据量
    private int currentPage = 1;//当前页数
    /**
     * Kept when the tab title matches none of the switch cases, and then sent as the "type"
     * filter, because only -1 leaves the filter out.
     */
    private int typeId = 4;

    public static MarketQuotationFragment newInstance(Bundle bundle) {
        MarketQuotationFragment fragment = new MarketQuotationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        } else {
            // This fallback title matches no switch case, so typeId stays 4.
            type = "市场行情";
        }

        // Example: the tab "市场价格" sets typeId 0, so every request from this tab carries type=0.
        // The tab "全部价格" sets -1, so its requests carry no type.
        switch (type){
            case "全部价格":
                typeId = -1;
                break;
            case "市场价格":
                typeId = 0;
                break;
            case "塘口价格":
                typeId = 1;
                break;
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, and a non-empty result replaces the adapter's
                // rows.
                currentPage = 1;
                loadData(size, currentPage,typeId, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if the request
                // fails or returns nothing.
                currentPage++;
                loadData(size, currentPage,typeId, false);
            }
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 spare views of view type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        adapter = new MarketServiceAdapter(getContext(), linearLayoutHelper, R.layout.consult_item_layout, conditions, "市场行情");

        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onItemClick(View v, Object data, int pos) {
                MarketConditionBean marketConditionBean = (MarketConditionBean) data;
                // The detail page receives the record id under "key_market_info_id".
                openPage(MarketConditionsDetialFragment.class, "key_market_info_id", marketConditionBean.getId());
            }
        });
        adapters.add(adapter);
        delegateAdapter.addAdapters(adapters);

        //获取列表
        loadData(size, currentPage,typeId, true);


    }

    /**
     * Both branches send size, current and descs, which sorts by a.update_time descending. Only
     * the "type" entry differs. Example: page 3 of typeId 1 sends size "10", current 3, descs
     * "a.update_time" and type 1.
     */
    private void loadData(String size, int currentPage,int typeId, boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        if (typeId == -1) {
            params.put("size", size);
            params.put("current", currentPage);
            params.put("descs", "a.update_time");
        } else {
            params.put("size", size);
            params.put("current", currentPage);
            params.put("descs", "a.update_time");
            params.put("type", typeId);
        }

        HttpWrapper.getSCHQInfosList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object result) {
                        // RWObserver delivers the result as Object, and it is cast here to the
                        // list of beans.
                        List<MarketConditionBean> list = (List<MarketConditionBean>) result;
                        handleList(list);
                    }

                    @Override
                    public void ERROR_ID(String msg) {
                        // Both spinners stop, since this fragment does not track which one started
                        // the request.
                        finishRefresh();
                        if (isRefresh) {
                            // A failed refresh switches to the empty state even if rows from an
                            // earlier load are still in the adapter.
                            multipleStatusView.showEmpty();
                        } else {
                            // The currentPage parameter shadows the field, so the qualified name
                            // is needed to roll back the fragment's page counter.
                            MarketQuotationFragment.this.currentPage--;
                        }
                    }

                    public void handleList(List<MarketConditionBean> list) {
                        refreshLayout.finishRefresh();//刷新完成
                        showData(list, isRefresh);
                        // The content state is shown even when the page came back empty.
                        multipleStatusView.showContent();
                    }
                });
    }

    //刷新完成
    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    private void showData(List<MarketConditionBean> list, boolean isRefresh) {
        if (isRefresh) {
            // An empty refresh result leaves the previous rows in place.
            if (list.size() != 0) {
                adapter.setData(list);
            }
            refreshLayout.finishRefresh();
        } else {
            if (list.size() > 0) {
                adapter.appendData(list);
            } else {
                XToastUtils.toast("没有更多啦");
                // No parameter shadows currentPage here, so this steps back the field. The next
                // load-more then requests the same page again.
                currentPage--;
            }
            refreshLayout.finishLoadMore();
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.consult_service_layout;
    }

    @Override
    protected TitleBar getTitleBar() {
        // Supplies no TitleBar. Instances are created as tabs of MarketConditionFragment's
        // ViewPager.
        return null;
    }


}
