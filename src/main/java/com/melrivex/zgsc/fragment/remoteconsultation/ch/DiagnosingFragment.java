package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.DiagnosingListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ThemeUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

/**
 * Status-filtered case list; refresh and loadMore are public and never called from this class, so
 * the owner passes its own RefreshLayout.
 */
public class DiagnosingFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @AutoWired(name = "key_case_status")
    int caseStatus;

    DiagnosingListAdapter adapter;
    /**
     * Shared by the refresh and load-more runnables: refresh resets it to 1, and load-more
     * increments it before each request.
     */
    int pageNum = 1;

    /**
     * The key must match the one the AutoWired injector reads, or caseStatus falls back to 0.
     */
    public static DiagnosingFragment newInstance(int caseStatus) {

        Bundle args = new Bundle();
        args.putInt("key_case_status", caseStatus);
        DiagnosingFragment fragment = new DiagnosingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diagnosing;
    }

    @Override
    protected void initParams() {
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        //添加默认的分隔线
        WidgetUtils.a(mRecyclerView, DensityUtils.a(1.0F),
                ThemeUtils.a(getContext(), R.attr.xui_config_color_background));

        //设置适配器
        adapter = new DiagnosingListAdapter(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {

        adapter.setOnItemClickListener(new DiagnosingFragment$1(this));
    }

    /**
     * 刷新，然后第一次加载数据
     */
    public void refresh(RefreshLayout refreshLayout) {
        // The request runs 500 ms later on the UI thread; pageNum is reset inside the runnable,
        // not here.
        refreshLayout.getLayout().postDelayed(new DiagnosingFragment$2(this, refreshLayout), 500L);
    }

    public void loadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new DiagnosingFragment$3(this, refreshLayout), 500L);
    }

    @Override
    public void onDestroyView() {
        // adapter is created in initView, so this assumes initView ran for this view.
        adapter.releaseBroccoli();
        super.onDestroyView();
    }
}
