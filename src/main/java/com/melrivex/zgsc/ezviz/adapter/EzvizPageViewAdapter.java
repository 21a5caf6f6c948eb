/*
 * Pager adapter over a list of player pages, where each page supplies its own view, which is added
 * at the front of the container and removed again on destroy. The view itself is the page key,
 * matched by identity. selectPage records the chosen index, starts that page's players and stops
 * every other page's players, while playCurrent and pauseCurrent act on the recorded index alone.
 * Screen orientation changes are forwarded to every page.
 */
package com.melrivex.zgsc.ezviz.adapter;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melrivex.zgsc.ezviz.EzvizPlayerPage;

import java.util.ArrayList;
import java.util.List;

public class EzvizPageViewAdapter extends PagerAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so later changes to that
     * list show up here.
     */
    private List<EzvizPlayerPage> pages = new ArrayList<>();
    /**
     * Stays 0 until selectPage accepts an index.
     */
    private int currentPosition;

    public EzvizPageViewAdapter(List<EzvizPlayerPage> pages) {
        this.pages = pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EzvizPlayerPage page = pages.get(position);
        View view = page.getView();
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        EzvizPlayerPage page = pages.get(position);
        container.removeView(page.getView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public void setPlayerMode(int orientation) {
        for (EzvizPlayerPage page : pages) {
            page.applyScreenMode(orientation);
        }
    }

    public void selectPage(int index) {
        // Out-of-range indexes leave both currentPosition and playback unchanged.
        if (index < 0 || index >= pages.size()) {
            return;
        }
        currentPosition = index;
        for (int i = 0, count = pages.size(); i < count; i++) {
            EzvizPlayerPage page = pages.get(i);
            if (i == index) {
                page.startPlayers();
            } else {
                page.stopPlayers();
            }
        }
    }

    public void playCurrent() {
        // Needs a non-empty list, since currentPosition starts at 0 even when no page exists.
        pages.get(currentPosition).startPlayers();
    }

    public void pauseCurrent() {
        pages.get(currentPosition).stopPlayers();
    }

    public void applyConfiguration(Configuration configuration) {
        for (EzvizPlayerPage page : pages) {
            page.applyScreenMode(configuration.orientation);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
