/*
 * Builds one ViewPager page of players. It takes this page's slice of the shared player list,
 * creates one EzvizPlayerView per player and binds it, pads with unbound views up to pageSize, and
 * lays all views out as a square grid of rows. getView lays the grid out again before returning
 * the root, and startPlayers and stopPlayers act only on this page's slice.
 */
package com.melrivex.zgsc.ezviz;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.EzvizPlayerView;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器分页，每页的播放视图按 n * n 的网格排列
 * 注：创建 View 的时候，提前创建了一页大小个数的 playView 实例
 */
public class EzvizPlayerPage {

    private Context context;
    private View rootView;
    private List<EzvizPlayerView> playerViews;
    private LinearLayout.LayoutParams cellParams;
    private LinearLayout.LayoutParams fullParams;
    private int pageSize = 0;
    private int pageIndex;
    private LinearLayout playerLayout;
    private int gridSize;
    private List<EzvizPlayer> players;


    public EzvizPlayerPage(Context context, int pageIndex, int pageSize, List<EzvizPlayer> players) {
        this.playerViews = new ArrayList<>();
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        // Start index of the slice, with the end capped at the list size. With 5 players and
        // pageSize 4, page 0 takes indices 0 to 3 and page 1 takes index 4 only. subList returns a
        // view backed by the caller's list.
        int page = this.pageIndex * this.pageSize;
        this.players = players.subList(page, page + this.pageSize < players.size() ? page
                + this.pageSize : players.size());
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_monitoring, null, false);
        playerLayout = rootView.findViewById(R.id.player_layout);
        for (EzvizPlayer player : players) {
            EzvizPlayerView pv = new EzvizPlayerView(context);
            playerViews.add(pv);
            // bindView gives the player its surface and handler, which startPlayers needs before
            // any player can start.
            player.bindView(pv);
        }

        // 一页中的播放器不满时，用空的播放视图补齐
        int remain = pageSize - players.size();
        // Padding views are bound to no player, so they get no surface callbacks or click handling
        // from EzvizPlayer.
        if (remain > 0) {
            for (int i = 0; i < remain; i++) {
                playerViews.add(new EzvizPlayerView(context));
            }
        }

        // Grid side is the floor of the square root. pageSize 4 gives 2, which is 2 × 2 = 4 cells,
        // and pageSize 1 gives a single cell. layoutGrid reads views by row * gridSize + column,
        // so only the first gridSize² views are placed.
        gridSize = (int) Math.sqrt(pageSize);
        // Rows share the page height by weight 1 with zero height, and cells share each row's
        // width the same way, so all cells are equal in size.
        fullParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        fullParams.weight = 1;
        cellParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        cellParams.weight = 1;
        layoutGrid();
    }

    /**
     * Rebuilds the grid from scratch on each call, with new row layouts. Cached views are detached
     * from any earlier parent first, since a view can have only one parent and addView would
     * otherwise throw.
     */
    private void layoutGrid() {
        // 重置当前布局
        if (playerLayout.getChildCount() > 0) {
            playerLayout.removeAllViews();
        }
        // Grid 的布局是按行来布置，然后按列再进行一次布置
        // 这样的布局就会形成一个 n * n 的格子
        for (int i = 0; i < gridSize; i++) {
            LinearLayout childlayout = new LinearLayout(rootView.getContext());
            childlayout.setOrientation(LinearLayout.HORIZONTAL);
            childlayout.setLayoutParams(fullParams);
            for (int j = 0; j < gridSize; j++) {
                EzvizPlayerView mv = playerViews.get(i * gridSize + j);
                mv.setLayoutParams(cellParams);
                // 防止重复添加
                if (mv.getParent() != null) {
                    ((ViewGroup) mv.getParent()).removeView(mv);
                }
                childlayout.addView(mv);
            }
            playerLayout.addView(childlayout);
        }
    }

    /**
     * Landscape sizes the grid to the full screen width and height in pixels from ScreenUtils. Any
     * other value gives full width and a fixed 200 dp height.
     */
    public void applyScreenMode(int screenMode) {
        if (screenMode == Configuration.ORIENTATION_LANDSCAPE) {
            playerLayout.setLayoutParams(new RelativeLayout.LayoutParams
                    (ScreenUtils.getScreenWidth(context),
                    ScreenUtils.getScreenHeight(context)));
        } else {
            int height = DensityUtils.dp2px(200.0F);
            playerLayout.setLayoutParams(new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    /**
     * Re-running layoutGrid here rebuilds the rows around the same player views each time the page
     * view is requested.
     */
    public View getView() {
        layoutGrid();
        return rootView;
    }

    /**
     * Acts only on this page's players, so padding views stay idle.
     */
    public void startPlayers() {
        for (EzvizPlayer player : players) {
            player.startPlay();
        }
    }

    public void stopPlayers() {
        for (EzvizPlayer player : players) {
            player.stopPlay();
        }
    }

}
