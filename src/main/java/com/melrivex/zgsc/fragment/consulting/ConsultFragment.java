/*
 * Builds a tabbed news screen with one tab and one child list fragment for each entry of a string
 * array resource, and links them to a ViewPager through a fragment adapter. Each child gets the
 * tab text as its "type" argument and a page size of "10", so the tab text decides which category
 * the child loads.
 */
package com.melrivex.zgsc.fragment.consulting;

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

/**
 * @desc 水产资讯
 */
@Page(name = "水产资讯")
public class ConsultFragment extends BaseFragment {

    private String tag = getClass().getSimpleName();

    /**
     * Set by ConsultFragment_ViewBinding from tab_layout and view_pager, and set back to null on
     * unbind.
     */
    TabLayout tabLayout;
    ViewPager viewPager;

    private String pageSize = "10";

    @Override
    protected void setupViews() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.consult_title_bg));

        List<Fragment> list = new ArrayList<>();
        String[] tabItems = ResUtils.getStringArray(R.array.sczx_tab_entry);
        for (String item : tabItems) {
            tabLayout.addTab(tabLayout.newTab().setText(item));
            Bundle bundle = new Bundle();
            bundle.putString("type", item);
            bundle.putString("size", pageSize);
            // The Bundle is attached as the fragment's arguments, and the child reads it back in
            // its own setupViews.
            ConsultServiceFragment fragment = ConsultServiceFragment.newInstance(bundle);
            list.add(fragment);
        }
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), tabItems, list);
        viewPager.setAdapter(adapter);
        // Keeps four pages on each side of the current one alive, so nearby tabs keep their loaded
        // lists when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        // Runs after the adapter is set, because setupWithViewPager rebuilds the tab strip from
        // the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.consult_home_layout;
    }

}
