/*
 * Hosts the user's case-record lists in two tabs, an in-progress list and a history list, each a
 * DiagnosingFragment in a ViewPager under one shared pull-to-refresh layout. Refresh and load-more
 * gestures on that layout are forwarded to whichever page is current. Selecting a tab resets the
 * no-more-data state and refreshes the newly selected page. A RecordListRefresh event on the
 * EventBus refreshes the first tab; the subscription is registered in initView and removed in
 * onDestroyView.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.user.RecordListRefresh;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "我的病历")
public class RecordHistoryFragment extends BaseFragment implements OnRefreshLoadMoreListener, TabSegment.OnTabSelectedListener {
    Toolbar toolbar;
    ImageView goBack;
    TextView title;
    TextView rightAction;
    TabSegment mTabSegment;
    ViewPager mContentViewPager;

    SmartRefreshLayout mRefreshLayout;
    FragmentAdapter<BaseFragment> pagerAdapter;
    /**
     * True when opened with the "HomeCome" argument set; the back arrow is then hidden.
     */
    private Boolean cameFromHome = false;


    @Override
    protected void loadArguments() {
        // Arguments are read before the base class runs its own loadArguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cameFromHome = bundle.getBoolean("HomeCome", false);
        }
        super.loadArguments();
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so onRecordRefresh can receive events
        // only while the view exists.
        EventBus.getDefault().register(this);
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        StatusBarUtil.fitToolbar(getActivity(), toolbar);
        goBack.setOnClickListener(this::onBackClick);
        title.setText("我的病历");
        if (cameFromHome) {
            goBack.setVisibility(View.GONE);
        } else {
            goBack.setImageResource(R.drawable.icon_back_white);

        }
        rightAction.setText("上传报告");
        rightAction.setOnClickListener(this::onReportClick);
        initTabs();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // initTabs runs first so pagerAdapter exists when autoRefresh triggers onRefresh through
        // the listener set on the line above.
        mRefreshLayout.autoRefresh();
    }

    private void onBackClick(View view) {
        popToBack();
    }

    private void onReportClick(View view) {
        // Uploading needs a login: without a stored token the login page opens instead.
        if (TokenUtils.hasToken()) {
            openPage(UploadRecordFragment.class);
        } else {
            openPage(LoginFragment.class);
        }
    }


    private void initTabs() {
        pagerAdapter = new FragmentAdapter<>(getChildFragmentManager());
        mTabSegment.addTab(new TabSegment.Tab("诊断中"));
        mTabSegment.addTab(new TabSegment.Tab("历史诊单"));

        // Page order must match tab order, because the callbacks cast the fragment at the tab or
        // pager index to DiagnosingFragment; page 0 gets argument 0 and page 1 gets argument 1.
        pagerAdapter.addFragment(DiagnosingFragment.newInstance(0), "诊断中");
        pagerAdapter.addFragment(DiagnosingFragment.newInstance(1), "历史诊单");
        mContentViewPager.setAdapter(pagerAdapter);
        mContentViewPager.setCurrentItem(0, false);
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        mTabSegment.setMode(TabSegment.MODE_FIXED);
        mTabSegment.addOnTabSelectedListener(this);

    }

    /**
     * Load-more goes to whichever page is showing; the cast holds because both pages are
     * DiagnosingFragment.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((DiagnosingFragment) pagerAdapter.getFragmentList().get(mContentViewPager.getCurrentItem())).loadMore(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((DiagnosingFragment) pagerAdapter.getFragmentList().get(mContentViewPager.getCurrentItem())).refresh(refreshLayout);
    }

    /**
     * A RecordListRefresh event always refreshes page 0, the in-progress list, even when the
     * history tab is showing, using the shared refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordRefresh(RecordListRefresh refresh) {
        ((DiagnosingFragment) pagerAdapter.getFragmentList().get(0)).refresh(mRefreshLayout);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down so events no longer reach a fragment without
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_records_history;
    }

    //region TabSegment回调
    @Override
    public void onTabSelected(int index) {
        // Clears the no-more-data state left by the previous page before refreshing the newly
        // selected one, so load-more works again on the new page.
        mRefreshLayout.resetNoMoreData();
        ((DiagnosingFragment) pagerAdapter.getFragmentList().get(index)).refresh(mRefreshLayout);
    }

    @Override
    public void onTabUnselected(int index) {

    }

    @Override
    public void onTabReselected(int index) {

    }

    @Override
    public void onDoubleTap(int index) {

    }
    //endregion

    @Override
    protected TitleBar getTitleBar() {
        // No TitleBar is supplied; this page uses its own Toolbar from the layout instead.
        return null;
    }
}
