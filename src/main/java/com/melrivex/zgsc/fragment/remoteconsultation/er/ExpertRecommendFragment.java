/*
 * Shows the recommended experts once, with placeholder rows until the list arrives, and opens an
 * expert's detail page on tap. Pull-to-refresh and load-more are both off, so the single request
 * in initListeners is the only load. An error only shows a toast and leaves the placeholders in
 * place.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.ExpertListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * 名医专家: the recommended experts (placeholder rows until they arrive); a tap opens the expert's
 * page.
 */
@Page(name = "名医专家")
public class ExpertRecommendFragment extends BaseFragment {

    private ExpertListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_recommend;
    }

    @Override
    protected void initViews() {
        // A translucent status bar with the blue header drawable behind the title bar.
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // true turns on the placeholder rows shown before refresh fills real data.
        adapter = new ExpertListAdapter(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((view, item, position) -> openExpert(item));
        // On success the returned list goes straight into the adapter.
        YchzHttpWrapper.getAllUsrEnt("0")
                .as(RxLife.asOnMain(this))
                .subscribe(adapter::refresh, (OnError) ExpertRecommendFragment::showError);
    }

    private void openExpert(ExpertEntity expert) {
        // The detail page receives only the user id, under "expert_id".
        openPage(ExpertDetailFragment.class, "expert_id", expert.getUserId());
    }

    /**
     * Static because it uses no fragment state.
     */
    private static void showError(ErrorInfo error) {
        XToastUtils.toast(error.getMsg());
    }
}
