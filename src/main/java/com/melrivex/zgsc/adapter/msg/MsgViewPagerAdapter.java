/*
 * Supplies pages to a ViewPager from a list of BaseFragment: page i is fragments.get(i), and the
 * page count is the list's size.
 */
package com.melrivex.zgsc.adapter.msg;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melrivex.zgsc.base.BaseFragment;

import java.util.List;

public class MsgViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;


    protected MsgViewPagerAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
