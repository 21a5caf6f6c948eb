/*
 * Pager adapter that shows each player's view as one page, using that view as the page key. It
 * detaches a view from any earlier parent before adding it, so the same player view can be shown
 * again. The page count equals the number of players.
 */
package com.melrivex.zgsc.ezviz.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melrivex.zgsc.ezviz.EzvizPlayer;
import com.melrivex.zgsc.widget.EzvizPlayerView;

import java.util.ArrayList;
import java.util.List;

public class EzvizPlayerViewAdapter extends PagerAdapter {
    private List<EzvizPlayer> players = new ArrayList<>();

    public EzvizPlayerViewAdapter(List<EzvizPlayer> players) {
        this.players = players;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EzvizPlayerView playerView = players.get(position).getPlayerView();
        // A view can have only one parent, and addView throws IllegalStateException if the view is
        // still attached elsewhere.
        if (playerView.getParent() != null) {
            ((ViewGroup)playerView.getParent()).removeView(playerView);
        }
        container.addView(playerView);
        return playerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        EzvizPlayer player = players.get(position);
        container.removeView(player.getPlayerView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return players.size();
    }
}
