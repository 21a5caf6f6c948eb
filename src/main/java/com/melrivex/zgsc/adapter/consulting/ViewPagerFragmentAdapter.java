/*
 * Feeds a ViewPager a fixed set of fragments and tab titles by index. getItem and getPageTitle
 * read the same position, and getCount comes from the fragment list. The titles array therefore
 * needs at least as many entries as there are fragments, or getPageTitle throws.
 */
package com.melrivex.zgsc.adapter.consulting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    
    private List<Fragment> fragments;
    private String[] titles;

    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, String[] titles, List<Fragment> fragments){
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
