/*
 * Builds a tabbed pager with one detail page per configured tank of the current company, sorted by
 * tank name. After loading, it selects the tab whose tank id matches the id passed in the
 * arguments, or the first tab. Pull-to-refresh and each tab selection refresh the page currently
 * shown, and leaving a tab pauses its page. Landscape hides the tab strip.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.FragmentCacheAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ConfiguredTank;
import com.melrivex.zgsc.rxhttp.HttpWrapperRC;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.ScreenUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Page(name = "智能控制页")
public class IgControlTabFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, OnRefreshListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.actionbar_iv_left)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.actionbar_iv_right)
    ImageView actionbarRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String currentTabId;
    private FragmentCacheAdapter pagerAdapter;
    private String accountId;

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read from the arguments and later compared with each loaded tank id to choose the
            // starting tab.
            currentTabId = bundle.getString("key_current_tab_id", "");
        }

        accountId = AccountUtils.getCompanyId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_igc_tab;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initView() {

        StatusBarUtils.translucent(getActivity());
        StatusBarUtil.adaptToolbar(getActivity(), mToolbar);
        actionbarBack.setImageResource(R.drawable.go_back_button_selector_zngl);
        actionbarTitle.setTextColor(ResUtils.getColor(R.color.zngl_title_color));
        actionbarTitle.setText(getTitleText());
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mRefreshLayout.setOnRefreshListener(this);

        setupViewPager();
        loadTanks();

    }

    @Override
    protected void lazyInit() {

    }


    private void loadTanks() {
        // The callbacks are delivered on the main thread, so onTanksLoaded can touch the adapter
        // and views directly.
        HttpWrapperRC.getConfiguredTanks(accountId)
                .as(RxLife.asOnMain(this))
                .subscribe(this::onTanksLoaded, (OnError) IgControlTabFragment::onLoadError);
    }

    private void onTanksLoaded(List<ConfiguredTank> tankList) throws Exception {
        if (!ListUtils.isEmpty(tankList)){
            // Sorting happens before pages are added, so page order, tab order and indices in
            // tankList all agree.
            Collections.sort(tankList,new SortByName());
            for (int i = 0; i < tankList.size(); i++) {
                // Each page's title, which becomes its tab label, is the tank name.
                pagerAdapter.addFragment(IgcDetailFragment.newInstance(tankList.get(i).getTankId(), this), tankList.get(i).getTankName());
            }
            pagerAdapter.notifyDataSetChanged();
            WidgetUtils.setTabLayoutTextFont(tabLayout);

            // The last matching tank wins; with no match the first tab is kept. Example: sorted
            // names A, B, C with the id of B give position 1.
            int currentTabPosition = 0;
            for (int i = 0; i < tankList.size(); i++) {
                if (currentTabId.equals(tankList.get(i).getTankId())) {
                    currentTabPosition = tankList.indexOf(tankList.get(i));
                }
            }
            viewPager.setCurrentItem(currentTabPosition, true);

            if (currentTabPosition<=tankList.size()-1){
                // autoRefresh ends up in onRefresh, which refreshes the page just selected.
                mRefreshLayout.autoRefresh();
            }
        }


    }

    private void setupViewPager() {
        pagerAdapter = new FragmentCacheAdapter(getChildFragmentManager());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setInlineLabel(true);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive in the pager.
        viewPager.setOffscreenPageLimit(1);
        // Tabs are created from the adapter's page titles, so tab positions equal fragment indices
        // in the adapter.
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Only the left button closes the page; a click on the right one falls to the default branch
     * and does nothing.
     */
    @OnClick({R.id.actionbar_iv_left, R.id.actionbar_iv_right})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.actionbar_iv_left:
                closePage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each newly selected tab gets the bold style and triggers a refresh of the page now
        // shown.
        UILog.d("onTabSelected pos:" + tab.getPosition());
        updateTabStyle(tab, true);
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Fetches the detail page by the tab's position, relying on tab and adapter order
        // matching.
        UILog.d("onTabUnselected pos:" + tab.getPosition());
        updateTabStyle(tab, false);
        // pause the detail page of the tab that is being left

        if (!ListUtils.isEmpty(pagerAdapter.getFragments())) {
            ((IgcDetailFragment) pagerAdapter.getFragments().get(tab.getPosition())).onFragmentPause();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        UILog.d("onTabReselected pos:" + tab.getPosition());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        UILog.d("control onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Full-screen mode follows the new orientation; the tab strip is hidden in landscape to
        // leave room for the content.
        ScreenUtil.setFullscreenMode(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(), newConfig.orientation);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Delegates to the current page, passing the same refresh layout along; with no pages
        // loaded nothing happens.
        if (!ListUtils.isEmpty(pagerAdapter.getFragments())) {
            ((IgcDetailFragment) pagerAdapter.getFragments().get(viewPager.getCurrentItem())).onRefresh(refreshLayout);
        }

    }

    /**
     * Inflates the custom tab view only once, then copies the tab text into it on every call, so
     * style changes keep the label.
     */
    public void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }
        TextView tabTextView = tab.getCustomView().findViewById(R.id.text1);
        tabTextView.setText(tab.getText());

        if (selected) {
            tabTextView.setTextAppearance(getContext(), R.style.TabLayoutBoldTextSize);
        } else {
            tabTextView.setTextAppearance(getContext(), R.style.TabLayoutNormalTextSize);
        }
    }
    private static void onLoadError(ErrorInfo errorInfo){

    }

    /**
     * Orders tanks by String.compareTo on their names, which is case-sensitive and compares UTF-16
     * code units.
     */
    class SortByName implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            ConfiguredTank p1 = (ConfiguredTank) object1;
            ConfiguredTank p2 = (ConfiguredTank) object2;
            return p1.getTankName().compareTo(p2.getTankName());
        }
    }
}
