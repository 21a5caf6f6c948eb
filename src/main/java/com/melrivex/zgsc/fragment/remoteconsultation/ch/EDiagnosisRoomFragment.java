/*
 * Hosts two consultation lists, pending and processed, as tabs over a view pager and drives both
 * from one shared refresh layout. Pull-to-refresh and load-more go to the list at the pager's
 * current item. Selecting a tab resets the no-more-data flag and refreshes that tab. A
 * RecordListRefresh posted on EventBus starts an automatic refresh. The views come from
 * EDiagnosisRoomFragment_ViewBinding and must be bound before initViews runs.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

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
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家诊室
 */
@Page(name = "专家诊室")
public class EDiagnosisRoomFragment extends BaseFragment implements OnRefreshLoadMoreListener, TabSegment.OnTabSelectedListener {

    Toolbar toolbar;
    ImageView goBack;
    TextView title;
    TextView rightAction;
    TabSegment mTabSegment;
    ViewPager mContentViewPager;
    SmartRefreshLayout mRefreshLayout;

    /**
     * The page order is fixed: index 0 is the pending list and index 1 the processed list,
     * matching the tab order.
     */
    FragmentAdapter<BaseFragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exp_diagnosis_history;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView, so keep the two balanced.
        EventBus.getDefault().register(this);
        // The status bar is made translucent with light-mode icons, and the toolbar is then
        // adjusted to sit below it.
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        StatusBarUtil.adjustToolbar(getActivity(), toolbar);
        goBack.setOnClickListener(this::onBackClick);
        title.setText("专家诊室");
        // The back button and right action are hidden, so onBackClick is only reached if another
        // path makes goBack visible.
        goBack.setVisibility(View.GONE);
        rightAction.setVisibility(View.GONE);
        // The pager must be set up before autoRefresh, because onRefresh reads pagerAdapter and
        // the pager's current item.
        returnSelection();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This starts a refresh through onRefresh, which loads the first page of the pending list.
        mRefreshLayout.autoRefresh();
    }

    private void onBackClick(View view) {
        popToBack();
    }

    private void returnSelection() {
        pagerAdapter = new FragmentAdapter<>(getChildFragmentManager());
        mTabSegment.addTab(new TabSegment.Tab("待处理"));
        mTabSegment.addTab(new TabSegment.Tab("已处理"));
        // The statuses 0 and 1 passed to newInstance line up with the tab titles and the order
        // they were added in.
        pagerAdapter.addFragment(EDiagnosisListFragment.newInstance(0), "待处理");
        pagerAdapter.addFragment(EDiagnosisListFragment.newInstance(1), "已处理");
        mContentViewPager.setAdapter(pagerAdapter);
        mContentViewPager.setCurrentItem(0, false);
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        mTabSegment.setMode(TabSegment.MODE_FIXED);
        mTabSegment.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(int index) {
        // The no-more-data flag is cleared so that a list which ran out of pages earlier can load
        // more again after switching tabs.
        mRefreshLayout.resetNoMoreData();
        ((EDiagnosisListFragment) pagerAdapter.getFragmentList().get(index)).refreshData(mRefreshLayout);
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

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((EDiagnosisListFragment) pagerAdapter.getFragmentList().get(mContentViewPager.getCurrentItem())).loadMoreData(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((EDiagnosisListFragment) pagerAdapter.getFragmentList().get(mContentViewPager.getCurrentItem())).refreshData(refreshLayout);
    }

    // 在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordRefresh(RecordListRefresh record) {
        // Refreshes the list on the current tab, in the same way as a pull-down.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
