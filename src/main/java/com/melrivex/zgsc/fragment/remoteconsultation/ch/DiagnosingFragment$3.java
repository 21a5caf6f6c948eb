package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Load-more job: requests the page after the current one and passes non-empty results to
 * adapter.loadMore.
 */
class DiagnosingFragment$3 implements Runnable {
    final DiagnosingFragment fragment;
    final RefreshLayout refreshLayout;

    DiagnosingFragment$3(DiagnosingFragment diagnosingFragment, RefreshLayout layout) {
        this.fragment = diagnosingFragment;
        this.refreshLayout = layout;
    }

    @Override
    public void run() {
        // Advanced before the request; for example, after a refresh and two loads pageNum is 3.
        this.fragment.pageNum++;
        final Map<String, Object> hashMap = new HashMap<>();
        if (TokenUtils.hasToken()) {
            // Only statuses 0 and 1 fill the map; any other caseStatus sends an empty parameter
            // map.
            switch (this.fragment.caseStatus) {
                case 0:
                    hashMap.put("userId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                    hashMap.put("pageNum", Integer.valueOf(this.fragment.pageNum));
                    hashMap.put("status", Integer.valueOf(0));
                    break;
                case 1:
                    hashMap.put("userId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                    hashMap.put("pageNum", Integer.valueOf(this.fragment.pageNum));
                    hashMap.put("status", Integer.valueOf(1));
                    break;
            }
            // Results are observed on the main thread because both callbacks update views.
            YchzHttpWrapper.getSysConsultationList(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SysConsultationEntity>>() {
                public void accept(List<SysConsultationEntity> list) throws Exception {
                    DiagnosingFragment$3.this.onLoadMoreSuccess(DiagnosingFragment$3.this.refreshLayout, list);
                }
            }, (OnError) errorInfo -> onLoadMoreError(refreshLayout, errorInfo));
            return;
        }
        this.fragment.multipleStatusView.showEmpty();
        this.refreshLayout.finishLoadMore();
    }

    private void onLoadMoreSuccess(RefreshLayout refreshLayout, List<SysConsultationEntity> list) throws Exception {
        if (ListUtils.isEmpty(list)) {
            // An empty page returns early, leaving the adapter and the status view untouched.
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        this.fragment.multipleStatusView.showContent();
        this.fragment.adapter.loadMore(list);
        refreshLayout.finishLoadMore();
    }

    private void onLoadMoreError(RefreshLayout refreshLayout, ErrorInfo errorInfo) {
        this.fragment.pageNum--;
        refreshLayout.finishLoadMore();
        this.fragment.multipleStatusView.showError();
    }
}
