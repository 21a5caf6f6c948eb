/*
 * Lists consultations for one case status with pull-to-refresh and load-more, and opens the detail
 * page of a tapped item. initParams fills caseStatus, initView builds the list, and bindListeners
 * wires clicks, retry, refresh and load-more before starting an automatic refresh. A refresh
 * resets pageNum to 1 and a load-more raises it; the request then goes through RxLife on the main
 * thread, tied to this fragment's lifecycle. The result, error and completion callbacks update the
 * adapter, status view and refresh layout, and lower pageNum again when a load-more brings back
 * nothing or fails.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.DiagnosingListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(name = "病例选择")
public class DiagnosingSelectFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @AutoWired(name = "key_case_status")
    int caseStatus;

    /**
     * Page last requested. It is lowered again when a load-more returns nothing or fails, so the
     * next attempt repeats that page.
     */
    private int pageNum = 1;

    DiagnosingListAdapter adapter;

    @Override
    protected void initParams() {
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        //设置item增加、移除动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        adapter = new DiagnosingListAdapter(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {

        // Tapping an item opens its detail page.
        adapter.setOnItemClickListener((view, item, position) -> openDetail(view, item, position));

        // Retry on the error view starts a fresh automatic refresh, which requests page 1 again.
        multipleStatusView.setOnRetryClickListener(this::onRetryClick);

        mRefreshLayout.setOnRefreshListener(layout -> loadFirstPage(layout));

        // Both listeners are set before autoRefresh below, so that automatic refresh reaches
        // loadFirstPage.
        mRefreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));

        //自动刷新
        mRefreshLayout.autoRefresh();
    }

    private void openDetail(View view, SysConsultationEntity item, int position) {
        createPageWithArg(EDiagnosisDetailFragment.class, "consultationId", item.getConsultationId());
    }

    private void onRetryClick(View view) {
        mRefreshLayout.autoRefresh();
    }

    private void loadFirstPage(RefreshLayout refreshLayout) {

        // Reset before the token check, so pageNum is 1 even when no request follows.
        pageNum = 1;

        Map<String, Object> params = new HashMap<>();

        // No token: show the empty view and end the refresh without sending a request.
        if (!TokenUtils.hasToken()) {
            multipleStatusView.showEmpty();
            refreshLayout.finishRefresh();
            return;
        }

        // Values go in as strings; for caseStatus 0 the map is userId, pageNum "1" and status "0".
        // Any other status sends an empty map.
        switch (this.caseStatus) {
            case 0:
                params.put("userId", (String) SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                params.put("pageNum", String.valueOf(pageNum));
                params.put("status", String.valueOf(0));
                break;
            case 1:
                params.put("userId", (String) SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                params.put("pageNum", String.valueOf(pageNum));
                params.put("status", String.valueOf(1));
                break;
        }

        // The refresh indicator is stopped later by the completion or error callback, not here.
        fetchFirstPage(params);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {

        // Raised first (for example, from 1 to 2) so the map asks for the next page.
        pageNum++;

        Map<String, Object> params = new HashMap<>();

        if (!TokenUtils.hasToken()) {
            multipleStatusView.showEmpty();
            refreshLayout.finishLoadMore();
            return;
        }

        switch (this.caseStatus) {
            case 0:
                params.put("userId", (String) SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                params.put("pageNum", String.valueOf(pageNum));
                params.put("status", String.valueOf(0));
                break;
            case 1:
                params.put("userId", (String) SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                params.put("pageNum", String.valueOf(pageNum));
                params.put("status", String.valueOf(1));
                break;
        }

        fetchNextPage(params);
    }

    private void fetchNextPage(Map<String, Object> params) {
        // RxLife delivers the callbacks on the main thread, bound to this fragment's lifecycle.
        YchzHttpWrapper.getSysConsultationList(params)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        sysConsultationEntities -> onNextPageResult(sysConsultationEntities),
                        (OnError) errorInfo -> onNextPageError(errorInfo),
                        () -> onNextPageComplete()
                );
    }

    private void onNextPageResult(List<SysConsultationEntity> sysConsultationEntities) throws Exception {

        // An empty page lowers pageNum so the next load-more asks for the same page; for example,
        // an empty page 3 leaves pageNum at 2.
        if (ListUtils.isEmpty(sysConsultationEntities)) {
            pageNum--;
        } else {
            adapter.loadMore(sysConsultationEntities);
        }
    }

    void onNextPageError(ErrorInfo errorInfo) {
        // Undoes the increment from loadNextPage. Completion never follows an error, so load-more
        // is ended here.
        pageNum--;
        mRefreshLayout.finishLoadMore();
        multipleStatusView.showError();
    }

    private void onNextPageComplete() throws Exception {
        // Ends load-more after a successful result, whether or not the page held items.
        mRefreshLayout.finishLoadMore();
    }

    private void fetchFirstPage(Map<String, Object> params) {
        YchzHttpWrapper.getSysConsultationList(params)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        sysConsultationEntities -> onFirstPageResult(sysConsultationEntities),
                        (OnError) errorInfo -> onFirstPageError(errorInfo),
                        () -> onFirstPageComplete()
                );
    }

    /**
     * On an empty list the adapter is not refreshed; the full-size empty layout covers its old
     * rows.
     */
    private void onFirstPageResult(List<SysConsultationEntity> sysConsultationEntities) throws Exception {

        if (ListUtils.isEmpty(sysConsultationEntities)) {
            multipleStatusView.showEmpty(R.layout.msv_layout_empty_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            multipleStatusView.showContent();
            adapter.refresh(sysConsultationEntities);
        }
    }

    void onFirstPageError(ErrorInfo errorInfo) {
        // Completion does not run after an error, so the refresh is ended here.
        mRefreshLayout.finishRefresh();
        multipleStatusView.showError();
    }

    private void onFirstPageComplete() throws Exception {
        // Runs after the result callback, redrawing the list before the refresh indicator stops.
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diagnosing;
    }

    @Override
    public void onDestroyView() {
        adapter.releaseBroccoli();
        super.onDestroyView();
    }
}
