/*
 * Shows a refreshable list of magazine issues grouped by year. initView connects a
 * VirtualLayoutManager to a DelegateAdapter that reads the shared adapters list. initListener
 * registers the refresh listener and starts a refresh, which calls loadMagazines. A successful
 * response rebuilds adapters as one title row, then a year header and a horizontal row of issues
 * for each year entry; onComplete gives the list back to the DelegateAdapter and ends the refresh.
 * The loading flag stops a second request from starting while one is running, and tapping an issue
 * opens its article list.
 */
package com.melrivex.zgsc.fragment.button;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.HorizontalAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SingleDelegateAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.fragment.magazine.MagazineArticleListFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.entity.MagazineEntity;
import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 水产杂志大页
 */
@Page(name = "水产杂志")
public class MagazineFragment extends BaseFragment {
    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private String logTag = getClass().getSimpleName();
    /**
     * These three views are package-private so MagazineFragment_ViewBinding, in the same package,
     * can assign them from the layout ids multipleStatusView, recyclerView and refreshLayout.
     */
    MultipleStatusView multipleStatusView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout refreshLayout;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    private int pageIndex = 0;
    /**
     * Set to true when a request starts and cleared by onComplete or ERROR_ID; while it is true,
     * loadMagazines sends no new request.
     */
    private boolean loading = false;

    /**
     * The same list object is given to delegateAdapter in initView and again in onComplete, and
     * showMagazineList clears and refills it in place.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine;
    }

    @Override
    protected void initView() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_sczx));

        layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        // The list is still empty here, so the RecyclerView has an adapter with no rows until data
        // arrives.
        delegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(delegateAdapter);

    }

    @Override
    protected void initListener() {
        // Pull-to-refresh and the automatic refresh below both go through loadMagazines, which
        // receives the layout so it can stop the indicator.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadMagazines(layout));
        // The listener is set first so the refresh started here reaches loadMagazines.
        refreshLayout.autoRefresh();
    }

    /**
     * While an earlier request is still running, this call sends nothing and does not finish the
     * indicator for the new pull.
     */
    private void loadMagazines(RefreshLayout layout) {
        pageIndex = 0;
        if (!loading) {
            loading = true;
            // RxLife.asOnMain ties the subscription to this fragment's lifecycle and delivers
            // callbacks on the main thread, so the views below can be changed directly.
            HttpWrapper.getMagazineAll()
                    .as(RxLife.asOnMain(this))
                    .subscribe(new RWObserver<List<MagazineEntity>>() {

                        @Override
                        public void SUCCESS(List<MagazineEntity> data) {
                            onMagazinesLoaded(data);
                        }

                        @Override
                        public void ERROR_ID(String msg) {
                            Log.e(logTag, "ERROR_ID: " + msg);
                            multipleStatusView.showError();
                            // On error, the refresh indicator is finished and the load flag
                            // cleared here because onComplete is not reached on the error path.
                            loading = false;
                            layout.finishRefresh();
                        }

                        // A null or empty list shows the empty state and leaves the previous rows
                        // in adapters; otherwise the content state is shown and the rows are
                        // rebuilt.
                        public void onMagazinesLoaded(List<MagazineEntity> data) {
                            // 页面层级状态管理
                            if (ListUtils.isEmpty(data)) {
                                multipleStatusView.showEmpty();
                            } else {
                                multipleStatusView.showContent();
                                showMagazineList(data);
                            }

                        }

                        @Override
                        public void onComplete() {
                            loading = false;


                            // Passing the same list again makes DelegateAdapter re-read the
                            // adapters and their layout helpers after showMagazineList changed
                            // them; notifyDataSetChanged then redraws.
                            delegateAdapter.setAdapters(adapters);
                            delegateAdapter.notifyDataSetChanged();
                            layout.finishRefresh();
                        }
                    });
        }
    }

    /**
     * The list is rebuilt from scratch, so with two year entries adapters ends with five items:
     * title, year A, row A, year B, row B.
     */
    private void showMagazineList(List<MagazineEntity> data) {
        adapters.clear();
        SingleDelegateAdapter titleAdapter = new SingleDelegateAdapter(R.layout.adapter_vlayout_magine_title) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindTitle((RecyclerViewHolder) holder, position);
            }

            public void bindTitle(@NonNull RecyclerViewHolder holder, int position) {
                holder.text(R.id.tv_title, "中国水产");
            }
        };
        adapters.add(titleAdapter);
        // Each pass creates new anonymous adapters that capture their own entry, so each header
        // shows its own key followed by 年.
        for (MagazineEntity entry : data) {

            SingleDelegateAdapter yearAdapter = new SingleDelegateAdapter(R.layout.adapter_magine_title_year) {
                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    bindYear((RecyclerViewHolder) holder, position);
                }

                public void bindYear(@NonNull RecyclerViewHolder holder, int position) {
                    holder.text(R.id.tv_year, entry.getKey() + "年");
                }
            };


            // HorizontalAdapter passes each item as Object, so this binder casts it to
            // MagazineEntity.Magazine before filling the cover image and issue number.
            HorizontalAdapter.OnItemBindView itemBindView = new HorizontalAdapter.OnItemBindView() {
                @Override
                public void bindView(RecyclerViewHolder holder, Object data) {
                    bindMagazine(holder, (MagazineEntity.Magazine) data);
                }

                public void bindMagazine(RecyclerViewHolder holder, MagazineEntity.Magazine data) {

                    holder.image(R.id.iv_image, data.getImageUrl());
                    holder.text(R.id.tv_period, "第" +
                            data.getParticularRecords() + "期");

                    holder.click(R.id.card_view, view -> {
                        openMagazineArticles(data, view);
                    });
                }

                private void openMagazineArticles(MagazineEntity.Magazine data, View view) {
                    // Passes the issue id and a title of year, 第, record number and 期; for
                    // example, year 2020 and record 3 give "2020第3期".
                    openPage(MagazineArticleListFragment.class,
                            "key_magazine_id", data.getId(),
                            "key_magazine_title",
                            data.getParticularYear() + "第"
                            + data.getParticularRecords() + "期");

                }

            };

            // Takes an outer layout that holds the horizontal list, an item layout for each issue,
            // and this year's issues from entry.getValue().
            HorizontalAdapter entryAdapter = new HorizontalAdapter(
                    getContext(),
                    new LinearLayoutHelper(),
                    R.layout.adapter_vlayout_magazine_rv,
                    R.layout.adapter_magine_list_item,
                    entry.getValue(),
                    itemBindView);


            // The header is added before its row so it appears above that year's issues.
            adapters.add(yearAdapter);
            adapters.add(entryAdapter);
        }
    }
}
