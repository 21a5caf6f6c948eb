/*
 * Shows a lecture video page for one ForumEntity passed in the arguments. readArguments pulls out
 * the entity and its transition flag, and initViews sets up the entry transition, the player and a
 * list filled from DataProvider. The title and date are bound and playback starts either at once
 * or, when a shared-element transition is active, only after that transition ends. The
 * videoStarted and paused flags, set by the player's prepared callback and by the lifecycle,
 * decide whether rotation changes reach the player. Leaving goes through releaseVideo, which first
 * backs out of window fullscreen and otherwise releases all players and pops the page.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.melrivex.joinxutil.util.common.logger.Logger;
import com.melrivex.zgsc.DataProvider;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.ForumListAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ForumEntity;
import com.melrivex.zgsc.utils.CleanLeakUtils;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.view.VideoListener;
import com.xuexiang.xpage.annotation.Page;

/**
     详情
 */
@Page(name = "讲堂")
public class ForumDetailFragment extends BaseFragment {
    /**
     * Set as the video view's transition name when the shared-element entry is used.
     */
    public static String IMG_TRANSITION_KEY = "IMG_TRANSITION";
    public static String TRANSITION_KEY = "TRANSITION";
    /**
     * Bundle key under which readArguments expects the parcelable ForumEntity.
     */
    public static String FORUM_ENTITY_KEY = "FORUMENTITY";

    private String logTag = getClass().getSimpleName();
    /**
     * These view fields stay package-visible because ForumDetailFragment_ViewBinding assigns them
     * directly; they are null before binding and after unbind.
     */
    StandardGSYVideoPlayer mVideoView;
    TextView tvTitle;
    TextView tvBreed;
    TextView tvDisease;
    TextView tvDate;
    RecyclerView mRecyclerView;
    private ForumEntity forumEntity;
    private ForumListAdapter forumAdapter;

    // 视频旋转工具类
    private OrientationUtils orientationUtils = null;
    /**
     * Set in onPrepared once the player is ready; together with paused it decides whether
     * configuration changes are forwarded to the player.
     */
    private Boolean videoStarted = false;
    /**
     * True between onPause and the next onResume.
     */
    private Boolean paused = false;

    // 是否支持 共享传递效果
    private Boolean transitionEnabled = false;
    /**
     * Holds the window's shared-element enter transition looked up in addTransitionListener2; it
     * stays null when there is none.
     */
    private Transition enterTransition = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_detail;
    }

    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments or no entry under this key, forumEntity stays null and
            // transitionEnabled stays false.
            forumEntity = bundle.getParcelable(FORUM_ENTITY_KEY);
            if (forumEntity != null) {
                transitionEnabled = forumEntity.isTransition();
            }
        }
        super.readArguments();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setImmersive(getActivity());
        StatusBarUtil.addStatusBarPadding(getContext(), mVideoView);
        // Requires a ForumEntity in the arguments, since forumEntity is dereferenced here and in
        // setupVideoPlayer without a null check.
        Log.e(logTag, "initViews: " + forumEntity.toString());
        // 设置视频信息/ 视频加载
        setupEnterTransition();
        setupVideoPlayer();
        // recycleView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        forumAdapter = new ForumListAdapter(true);
        mRecyclerView.setAdapter(forumAdapter);
        // The list shows DataProvider's forum entries, independent of the entity being played.
        forumAdapter.refresh(DataProvider.getForumInfos());

    }

    private void setupVideoPlayer() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(getActivity(), mVideoView);
        mVideoView.setRotateViewAuto(false);//不开启视频旋转
        mVideoView.setIsTouchWiget(true);//开启滑动控制声音
        //加载封面
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 加载封面
        Glide.with(this)
                .load(forumEntity.getImgUrl())
                .centerCrop()
                .into(imageView);
        mVideoView.setThumbImageView(imageView);

        // This callback is cleared again in releaseVideo before the players are released.
        mVideoView.setStandardVideoAllCallBack(new VideoListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
                // Marks playback as ready, so onConfigurationChanged starts forwarding rotations
                // from now on.
                videoStarted = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Returns the activity to portrait once fullscreen ends.
                    orientationUtils.backToProtVideo();
                }
            }
        });


        // initListeners sets another listener on the same back button; whichever is set last wins,
        // and both paths end in releaseVideo.
        mVideoView.getBackButton().setOnClickListener(backButtonView -> onBackButtonClick(backButtonView));

        //全屏按键
        mVideoView.getFullscreenButton().setOnClickListener(fullscreenView -> onFullscreenClick(fullscreenView));
        //锁屏按键
        mVideoView.setLockClickListener((lockView, locked) -> onLockClick(lockView, locked));
    }

    private void onBackButtonClick(View backButtonView) {
        releaseVideo();
    }

    private void onFullscreenClick(View fullscreenView) {
        if (orientationUtils != null) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        // 打开全屏播放, 以弹框方式
        mVideoView.startWindowFullscreen(getContext(), true, true);
    }

    private void onLockClick(View lockView, boolean locked) {
        // Locking turns off rotation following and unlocking turns it back on.
        if (orientationUtils != null) {
            //配合下方的onConfigurationChanged
            orientationUtils.setEnable(!locked);
        }
    }

    private void playVideo(String videoUrl) {
        Logger.d("playUrl:" + videoUrl);
        // Gives the player the URL with an empty title, then starts loading and playback.
        mVideoView.setUp(videoUrl, false, "");
        mVideoView.startPlayLogic();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 仅在视频已开始且页面未暂停时处理旋转
        if (videoStarted && !paused) {
            mVideoView.onConfigurationChanged(getActivity(), newConfig, orientationUtils);
        }
    }

    private void setupEnterTransition() {
        // The shared-element entry needs API 21; on older versions, or when the flag is off, the
        // details are bound immediately.
        if (transitionEnabled && Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(mVideoView, IMG_TRANSITION_KEY);
            addTransitionListener2();
            startPostponedEnterTransition();
        } else {
            bindVideoInfo();
        }
    }

    private void bindVideoInfo() {
        // Starts the entity's video and fills in the date and title; tvBreed and tvDisease are not
        // set anywhere in this class.
        if (forumEntity != null) {
           playVideo(forumEntity.getVideoUrl());
            tvDate.setText(forumEntity.getDate());
            tvTitle.setText(forumEntity.getTitle());
        }
    }

    @TargetApi(21)
    private void addTransitionListener2() {
        Log.d("xuh", "addTransitionListener()------");
        // Uses the activity window's transition when the activity was started with a shared
        // element; otherwise the info is bound directly.
        enterTransition = getActivity().getWindow().getSharedElementEnterTransition();
        if (enterTransition != null) {
            Log.d("xuh", "addTransitionListener 1------");
            enterTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                    Log.d("xuh", "onTransitionStart()------");
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    Log.d("xuh", "onTransitionEnd()------");
                    // Binding waits for the end so that the video starts only after the
                    // shared-element animation; a cancelled transition only logs, so nothing is
                    // bound in that case.
                    bindVideoInfo();
                    // Removing the listener keeps a later transition on the same window from
                    // binding the details again.
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                    Log.d("xuh", "onTransitionCancel()------");
                }

                @Override
                public void onTransitionPause(Transition transition) {
                    Log.d("xuh", "onTransitionPause()------");
                }

                @Override
                public void onTransitionResume(Transition transition) {
                    Log.d("xuh", "onTransitionResume()------");
                }
            });
        } else {
            bindVideoInfo();
        }
    }

    @Override
    protected void initListeners() {

        // Uses forumAdapter and mVideoView, so it relies on initViews having created them.
        forumAdapter.setOnItemClickListener((view, forumEntity, position) -> onItemClick(view, forumEntity, position));
        // 返回
        mVideoView.getBackButton().setOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        releaseVideo();
    }

    /**
     * 释放视频
     */
    private void releaseVideo() {
        // Rotation is restored to portrait first, even when this press only exits fullscreen.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // If the player was in window fullscreen, this call leaves fullscreen and the method stops
        // here, so the first back press keeps the page open.
        if (StandardGSYVideoPlayer.backFromWindowFull(getContext())) {
            return;
        }
        //释放所有
        mVideoView.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        // Every branch ends by popping this page off the stack.
        if (transitionEnabled) {
            if (Build.VERSION.SDK_INT >= 21) {
                popToBack();
            }else{
                popToBack();
            }
        } else {
            popToBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes whichever player is on screen, which is the fullscreen one when it is open.
        getCurrentPlayer().onVideoResume();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the visible player and marks the page paused so rotation is no longer forwarded.
        getCurrentPlayer().onVideoPause();
        paused = true;
    }

    @Override
    public void onDestroyView() {
        CleanLeakUtils.clearInputMethodLeak(getContext());
        forumAdapter.releaseBroccoli();
        super.onDestroyView();
        //释放所有
       GSYVideoPlayer.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    private static void onItemClick(View view, ForumEntity forumEntity, int position) {

    }

    private GSYVideoPlayer getCurrentPlayer() {
        // While the fullscreen window player is open it replaces mVideoView on screen, so pause
        // and resume in the lifecycle target it instead.
        if (mVideoView.getFullWindowPlayer() != null)
            return mVideoView.getFullWindowPlayer();
        return mVideoView;
    }
}
