/*
 * Shows a list of Ezviz cameras as paged grids in a ViewPager, and switches to one player per
 * pager item when a tile is tapped. playDevicesWithCallback must run first. It sets the SDK access
 * token, releases and rebuilds the EzvizPlayer list, builds one EzvizPlayerPage per page and wires
 * both adapters. The click listener it creates swaps the pager between the page adapter and the
 * player adapter and reports the change to the caller. A page scroll listener, pause/resume and
 * releaseAll then start or stop players depending on fullScreen.
 */
package com.melrivex.zgsc.ezviz;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.igcontrol.DeviceInfo;
import com.melrivex.zgsc.ezviz.adapter.EzvizPageViewAdapter;
import com.melrivex.zgsc.ezviz.adapter.EzvizPlayerViewAdapter;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.widget.CustomViewPager;
import com.melrivex.zgsc.widget.PageIndicator;
import com.videogo.openapi.EZOpenSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 萤石摄像头多画面播放视图，支持分页显示及点击切换单画面全屏
 */
public class EzvizView extends RelativeLayout {

    private CustomViewPager viewPager;
    private EzvizPageViewAdapter pageAdapter;
    private EzvizPlayerViewAdapter playerAdapter;
    private PageIndicator pageIndicator;
    /**
     * Every page takes a subList view of this list, and both adapters receive it.
     * playDevicesWithCallback clears and refills it before building new pages.
     */
    private ArrayList<EzvizPlayer> players = new ArrayList<>();
    private int pageCount;
    /**
     * Makes pause and resume each act only once in turn, and releaseAll resets it.
     */
    private boolean paused;
    /**
     * True while the pager shows the player adapter. Only a tile click toggles it, and loading
     * devices again resets it.
     */
    private boolean fullScreen;

    public EzvizView(Context context) {
        super(context);
        initViews(context);
    }

    public EzvizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_viewpager_with_indicator, this);
        viewPager = findViewById(R.id.main_viewpager);
        pageIndicator = findViewById(R.id.page_indicator);
    }

    /**
     * @param players  所有的视频播放器实例
     * @param pageSize 每页显示的播放器个数
     */
    private void setupPages(List<EzvizPlayer> players, int pageSize) {
        // Ceiling division. 5 players with pageSize 4 give 4 / 4 + 1 = 2 pages, and 4 players give
        // 3 / 4 + 1 = 1. An empty list never reaches here because playDevicesWithCallback checks
        // for it.
        pageCount = (players.size() - 1) / pageSize + 1;
        List<EzvizPlayerPage> pages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
        /*
         * 在这个地方初始化摄像头播放器页面,使用的是 EzvizPlayerPage 功能
         */
            pages.add(new EzvizPlayerPage(getContext(), i, pageSize, players));
        }
        pageAdapter = new EzvizPageViewAdapter(pages);
        playerAdapter = new EzvizPlayerViewAdapter(players);

        // 给 ViewPager 设置分页适配器
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(0);
        // Clears earlier listeners so repeated loads don't stack scroll handlers on the same
        // pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    // In the grid, acts only when settling onto a different item than the page
                    // adapter's current one, so a drag that snaps back does nothing.
                    if (fullScreen || pageAdapter.getCurrentPosition() != viewPager.getCurrentItem()) {
                        if (fullScreen) {
                            // In full screen, the pager item index is used directly as the player
                            // index, so only that player is started and all others are stopped.
                            int index = viewPager.getCurrentItem();
                            for (int i = 0; i < players.size(); i++) {
                                if (i == index) {
                                    players.get(i).startPlay();
                                } else {
                                    players.get(i).stopPlay();
                                }
                            }
                        }
                        // The indicator is hidden in full screen and with a single page, so it is
                        // only updated when shown.
                        if (pageIndicator.getVisibility() == VISIBLE) {
                            pageIndicator.setPage(viewPager.getCurrentItem());
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    public void playDevices(List<DeviceInfo> devices, String accessToken, int state) {
        // Defaults to no selection mode and four players per page, which is a 2 × 2 grid.
        playDevicesInGrid(devices, accessToken, state, false, 4);
    }

    public void playDevicesInGrid(List<DeviceInfo> devices, String accessToken, int state,
                                  boolean select, int pageSize) {

        playDevicesWithCallback(devices, accessToken, state, select, pageSize, null);
    }

    public void playDevicesWithCallback(List<DeviceInfo> devices, String accessToken, int state,
                                        boolean select, final int pageSize,
                                        final OnFullScreenStateChanged callback) {
        // When ListUtils.isEmpty reports the list empty, the current players and pages are left
        // unchanged.
        if (!ListUtils.isEmpty(devices)) {
            OnStateChangedListener listener = new OnStateChangedListener() {
                @Override
                public void onPlayerClicked(int mark) {
                    // Each tap flips the mode. The first tap on a tile enters full screen, and the
                    // next tap, on whichever player is shown, leaves it.
                    fullScreen = !fullScreen;
                    if (fullScreen) {
                        for (EzvizPlayer player : players) {
                            // Players other than the tapped one are stopped, and the tapped one
                            // keeps its current state.
                            if (player.getPosition() != mark) {
                                player.stopPlay();
                            }
                        }
                        viewPager.setAdapter(playerAdapter);
                        viewPager.setCurrentItem(mark);
                        pageIndicator.setVisibility(INVISIBLE);
                    } else {
                        // Read before switching adapters, while the current item is still a player
                        // index. Item 5 with pageSize 4 returns to page 1, the page that holds
                        // that player.
                        int page = viewPager.getCurrentItem() / pageSize;
                        viewPager.setAdapter(pageAdapter);
                        if (pageCount > 1) {
                            pageIndicator.setVisibility(VISIBLE);
                            viewPager.setCurrentItem(page);
                            pageIndicator.setPage(page);
                        } else {
                            // With one page, the indicator stays hidden and the page is selected
                            // through the adapter directly.
                            pageAdapter.selectPage(0);
                        }
                    }
                    if (callback != null) {
                        callback.onFullScreenChanged(fullScreen);
                    }
                }

                @Override
                public void onSelectionChanged(int mark) {
                }
            };

            // The token is set before any player starts, since each EzvizPlayer creates its
            // EZPlayer only in startPlay.
            EZOpenSDK.getInstance().setAccessToken(accessToken);
            // Old players are released before they are dropped.
            releaseAll();
            players.clear();
            // Full-screen mode is reset because setupPages puts the page adapter back on the
            // pager.
            fullScreen = false;
            for (int i = 0; i < devices.size(); i++) {
                // Position i matches the index in players, which the click listener and the
                // full-screen pager rely on.
                players.add(new EzvizPlayer(devices.get(i), i, select, listener));
            }

            setupPages(players, pageSize);
            if (pageCount > 1) {
                pageIndicator.setup(pageCount, viewPager);
                pageIndicator.setOnPageChangedListener(new PageIndicator.OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int index) {
                        pageAdapter.selectPage(index);
                    }
                });
            }
            pageAdapter.setPlayerMode(state);
            pageAdapter.selectPage(0);
            // With one player per page and state equal to 2, a click on the first player's surface
            // is simulated. This runs onPlayerClicked(0) and opens that player in full screen.
            // Pages are built above, so bindView has already set that click listener.
            if (pageSize == 1 && state == 2) {
                players.get(0).getPlayerView().getSurfaceView().callOnClick();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape lets the pager fill this view, and portrait wraps its content height. The page
        // adapter then gets the new configuration.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewPager.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        } else {
            viewPager.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
        if (pageAdapter != null) {
            pageAdapter.applyConfiguration(newConfig);
        }
    }

    public void resume() {
        // In full screen, only the shown player restarts, with the pager item used as the player
        // index. In the grid, the page adapter decides which players resume.
        if (paused) {
            // 注意：全屏时只播放当前的窗口而不是全部
            if (fullScreen) {
                players.get(viewPager.getCurrentItem()).startPlay();
            } else if (pageAdapter != null) {
                pageAdapter.playCurrent();
            }
            paused = false;
        }
    }

    /**
     * 暂停当前显示的播放
     */
    public void pause() {
        // Mirrors resume. In full screen, only the shown player is stopped. Otherwise the page
        // adapter pauses the current page.
        if (!paused) {
            if (fullScreen) {
                players.get(viewPager.getCurrentItem()).stopPlay();
            } else if (pageAdapter != null) {
                pageAdapter.pauseCurrent();
            }
            paused = true;
        }
    }

    /**
     * Releases every player but leaves the list in place, and playDevicesWithCallback clears it
     * right after. paused is reset so the next pause call takes effect.
     */
    public void releaseAll() {
        paused = false;
        for (EzvizPlayer player : players) {
            player.release();
        }
    }

    public interface OnFullScreenStateChanged {
        void onFullScreenChanged(boolean u);
    }
}
