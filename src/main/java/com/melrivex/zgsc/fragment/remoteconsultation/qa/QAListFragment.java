/*
 * Shows one category of questions, chosen by qaType, in a refreshable list with empty and error
 * states. initArgs injects qaType from the arguments. Each refresh runs loadData, which picks an
 * endpoint and parameters. requestList fetches the entries and hands them to the adapter, and
 * completion redraws the list and stops the spinner. Tapping an entry opens QADetailFragment for
 * that question.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.QAListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.AQEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAListFragment extends BaseFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultipleStatusView multipleStatusView;
    /**
     * Selects the list: 0, 1, 2 or 3 map to the cases in loadData.
     */
    @AutoWired
    int qaType;
    private QAListAdapter adapter;

    /**
     * Stores the type in the arguments, where the injection in initArgs reads it back into qaType.
     */
    public static QAListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("key_qa_type", type);
        QAListFragment fragment = new QAListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArgs() {

        XRouter.getInstance().inject(this);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycler_view_refresh;
    }

    @Override
    protected void initViews() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created here. initListeners uses it, so this method must run before
        // initListeners.
        this.recyclerView.setAdapter(this.adapter = new QAListAdapter());

    }

    @Override
    protected void initListeners() {
        this.adapter.setOnItemClickListener((view, entity, position) -> {
            onItemClick(view,entity,position);
        });
        this.multipleStatusView.setOnRetryClickListener(this::onRetry);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadData(refreshLayout));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> onLoadMore(refreshLayout));
        // Registering the listeners first lets this automatic refresh reach loadData for the first
        // load.
        refreshLayout.autoRefresh();
    }

    private void onItemClick(View view, AQEntity aqEntity, int position) {
        // The question id is passed under "asdId", the key QADetailFragment.initArgs reads.
        this.openPage(QADetailFragment.class, "asdId", aqEntity.getAskId());
    }

    private void onRetry(View view) {
        this.refreshLayout.autoRefresh();
    }

    /**
     * Builds the request from qaType. For example, type 0 sends askId "" to the askandanswerlist
     * endpoint. Type 3 with a login token sends the stored userId and isFalse "1" to the
     * myAnswerlist endpoint.
     */
    private void loadData(RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        String url = "";
        switch (this.qaType) {
            case 0:
                params.put("askId", "");
                url = "diagnose/api/fish/fishAsk/askandanswerlist";
                break;
            case 1:
                // Types 1 to 3 need a login token. Without one, the empty view shows, the spinner
                // stops and url stays "", so no request is sent.
                if (!TokenUtils.hasToken()) {
                    this.multipleStatusView.showEmpty();
                    refreshLayout.finishRefresh();
                    break;
                }
                params.put("userId", (String) SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                params.put("isFalse", "1");
                url = "diagnose/api/fish/fishAsk/askandanswerlist";
                break;
            case 2:
                if (!TokenUtils.hasToken()) {
                    this.multipleStatusView.showEmpty();
                    refreshLayout.finishRefresh();
                    break;
                }
                params.put("userId", (String) SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                url = "diagnose/api/fish/fishAsk/askandanswerlist";
                break;
            case 3:
                if (!TokenUtils.hasToken()) {
                    this.multipleStatusView.showEmpty();
                    refreshLayout.finishRefresh();
                    break;
                }
                params.put("userId", (String) SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                params.put("isFalse", "1");
                url = "diagnose/api/fish/fishAsk/myAnswerlist";
                break;
        }
        // Any case that left url empty skips the request.
        if (!StringUtils.isEmpty(url)) {
            this.requestList(url, params);
        }
    }

    /**
     * There is no paging. Load-more only stops its spinner after 1000 ms.
     */
    private static void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            finishLoadMore(refreshLayout);
        }, 1000);
    }

    private static void finishLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    private void requestList(String url, Map<String, Object> params) {
        // Results arrive on the main thread, tied to this fragment's lifecycle. Each list goes to
        // onListLoaded, errors go to onLoadError and completion goes to onLoadFinished.
        YchzHttpWrapper.getAQlist(url, params).as(RxLife.asOnMain(this)).subscribe((List<AQEntity> aqEntities) -> {
            onListLoaded(aqEntities);
        }, (OnError) error -> {
            onLoadError(error);
        }, () -> {
            onLoadFinished();
        });
    }

    /**
     * An empty or null list shows a full-size empty layout and leaves the adapter's items
     * untouched. A non-empty list shows the content and replaces the adapter's items.
     */
    private void onListLoaded(List<AQEntity> aqEntities) throws Exception {
        if (ListUtils.isEmpty(aqEntities)) {
            multipleStatusView.showEmpty(R.layout.msv_layout_empty_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            multipleStatusView.showContent();
            adapter.refresh(aqEntities);
        }
    }

    /**
     * The error view's retry button calls onRetry, which refreshes again and reruns loadData.
     */
    private void onLoadError(ErrorInfo errorInfo) {
        this.refreshLayout.finishRefresh();
        this.multipleStatusView.showError();
        XToastUtils.error(errorInfo.getMsg());
    }

    /**
     * Runs when the request completes: it redraws the list and stops the refresh spinner.
     */
    private void onLoadFinished() throws Exception {
        this.adapter.notifyDataSetChanged();
        this.refreshLayout.finishRefresh();
    }
}
