/*
 * Pages a fixed list of prebuilt views in a ViewPager for the first-launch guide, using each view
 * itself as its page key.
 */
package com.melrivex.zgsc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 首次进入软件的引导页viewPager适配器
 */
public class SplashViewPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public SplashViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A view can have only one parent, so it must be removed here before the pager can add it
        // again later.
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position), 0);
        return pages.get(position);
    }
}
