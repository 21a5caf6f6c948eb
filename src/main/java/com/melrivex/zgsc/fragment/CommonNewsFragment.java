/*
 * Tabbed news screen with one tab and one list fragment per title. Titles come from a default
 * string array, which an argument named TABENTRYID can swap for another array resource. setupTabs
 * builds a tab and a SimpleNewsListFragment for each title, loads them into the pager and links
 * the tab segment to it. The titles override only takes effect if initData runs before setupTabs
 * reads tabTitles.
 */
package com.melrivex.zgsc.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.fragment.materialdesign.behavior.SimpleNewsListFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.tabbar.TabSegment;

@Page(name = "资讯模板")
public class CommonNewsFragment extends BaseFragment {

    @BindView(R.id.tabSegment)
    TabSegment mTabSegment;
    @BindView(R.id.contentViewPager)
    ViewPager mContentViewPager;
    /**
     * Default titles, read when the fragment instance is created.
     */
    String[] tabTitles = ResUtils.getStringArray(R.array.yczd_qa_tab_entry);

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns -1 when the key is absent, so -1 means keep the default titles.
            int tabEntryId = arguments.getInt("TABENTRYID", -1);
            if (tabEntryId != -1) {
                tabTitles = ResUtils.getStringArray(tabEntryId);

            }
        }
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        setupTabs();
    }

    private void setupTabs() {
        // The child fragment manager ties the list fragments to this fragment's lifecycle.
        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager());
        for (int i = 0; i < tabTitles.length; i++) {
            mTabSegment.addTab(new TabSegment.Tab(tabTitles[i]));
            // Each list gets its own index plus the full titles array; with three titles, indexes
            // 0, 1 and 2 each receive all three.
            adapter.addFragment(SimpleNewsListFragment.newInstance(i, "fishery/api/lectureInformation/page", tabTitles), tabTitles[i]);

        }

        mContentViewPager.setAdapter(adapter);
        // Passing false jumps to the first page without a scroll animation.
        mContentViewPager.setCurrentItem(0, false);
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        mTabSegment.setMode(1);
    }

    @Override
    protected void initListeners() {
        // Every callback is empty, so tab clicks move the pager only through the link made in
        // setupTabs.
        mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {

            }

            @Override
            public void onTabUnselected(int i) {

            }

            @Override
            public void onTabReselected(int i) {

            }

            @Override
            public void onDoubleTap(int i) {

            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_common_news;
    }

}
