/*
 * Backs a ViewPager with a list of fragments and a parallel list of page titles, filled by chained
 * addFragment calls. Page index i maps to fragments[i] and titles[i]. getItemPosition forces pages
 * to be rebuilt on every data change.
 */
package com.melrivex.zgsc.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentCacheAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public FragmentCacheAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    public FragmentCacheAdapter addFragment(final Fragment fragment, final String title) {
        // A null fragment is dropped together with its title, keeping both lists the same length.
        if (fragment != null) {
            fragments.add(fragment);
            titles.add(title);
        }
        // Returning the adapter lets calls be chained.
        return this;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    public List<Fragment> getFragments() {
        // Returns the internal list itself rather than a copy, so changes to it alter the pages
        // once notifyDataSetChanged runs.
        return fragments;
    }
    // Pages are always recreated when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
