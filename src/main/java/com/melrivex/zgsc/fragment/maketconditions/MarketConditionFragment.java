/*
 * Builds the market quotation home screen as a tabbed pager. It makes the status bar translucent
 * and sets the title bar background. It reads the tab titles from the schq_tab_entry string array
 * and, for each title, adds a tab and a MarketQuotationFragment. The pager's adapter receives the
 * titles and fragments in the same order, and the TabLayout is then linked to the pager.
 */
package com.melrivex.zgsc.fragment.maketconditions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.consulting.ViewPagerFragmentAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@Page(name = "市场行情主页")
public class MarketConditionFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String tag = getClass().getSimpleName();
    private String size = "10";//每页数据量
    @Override
    protected void initData() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.consult_title_bg));
        List<Fragment> fragments = new ArrayList<>();
        String[] categoryLists = ResUtils.getStringArray(R.array.schq_tab_entry);
        for (String category : categoryLists) {
            tabLayout.addTab(tabLayout.newTab().setText(category));
            Bundle bundle = new Bundle();
            // MarketQuotationFragment maps this title to a typeId by matching it against its own
            // literals. A title outside those literals keeps its default filter. That fragment
            // reads only "type"; its page size comes from its own field.
            bundle.putString("type", category);
            bundle.putString("size", size);
            MarketQuotationFragment marketQuotationFragment = MarketQuotationFragment.newInstance(bundle);
            fragments.add(marketQuotationFragment);
        }

        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), categoryLists, fragments));
        // Pages within four positions of the current one stay created, so switching between nearby
        // tabs does not rebuild them and reload their lists.
        viewPager.setOffscreenPageLimit(4);//设置viewpager预加载缓存数量
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.consult_home_layout;
    }


}
