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
 * Refresh job: resets to page 1, requests it, and hands the response to adapter.refresh.
 */
class DiagnosingFragment$2 implements Runnable {
    final DiagnosingFragment fragment;
    final RefreshLayout refreshLayout;

    DiagnosingFragment$2(DiagnosingFragment diagnosingFragment, RefreshLayout layout) {
        this.fragment = diagnosingFragment;
        this.refreshLayout = layout;
    }

    @Override
    public void run() {
        this.fragment.pageNum = 1;
        final Map<String, Object> hashMap = new HashMap<>();
        if (TokenUtils.hasToken()) {
            // Only statuses 0 and 1 fill the map; any other caseStatus sends an empty parameter
            // map.
            switch (this.fragment.caseStatus) {
                case 0:
                    hashMap.put("userId", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
                    // Values are boxed Integers here, unlike the String values in
                    // DiagnosingSelectFragment.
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
                    DiagnosingFragment$2.this.onRefreshSuccess(DiagnosingFragment$2.this.refreshLayout, list);
                }
            }, (OnError) errorInfo -> onRefreshError(refreshLayout, errorInfo));
            return;
        }
        // Without a token no request is made, and the status view gets the same call as for an
        // empty result.
        this.fragment.multipleStatusView.showEmpty();
        this.refreshLayout.finishRefresh();
    }

    private void onRefreshSuccess(RefreshLayout refreshLayout, List<SysConsultationEntity> list) throws Exception {
        if (ListUtils.isEmpty(list)) {
            this.fragment.multipleStatusView.showEmpty();
        } else {
            this.fragment.multipleStatusView.showContent();
        }
        // Also reached for an empty list, so the adapter always receives the latest response.
        this.fragment.adapter.refresh(list);
        refreshLayout.finishRefresh();
    }

    private void onRefreshError(RefreshLayout refreshLayout, ErrorInfo errorInfo) {
        refreshLayout.finishRefresh();
        this.fragment.multipleStatusView.showError();
    }
}
