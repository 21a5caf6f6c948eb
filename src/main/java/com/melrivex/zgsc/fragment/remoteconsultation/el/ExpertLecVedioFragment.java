/*
 * Shows one expert lecture video with its title, breed and date, and below it a refreshable list
 * of the other lectures; tapping a row switches the player to that lecture. The current
 * ExpertClassRoomEntity arrives in the fragment arguments, and its breedsId is resolved through a
 * local Breed table. The list comes from YchzHttpWrapper.getClassRoomList and is filtered to drop
 * the lecture now showing. The entity is bound to the player either at once or after a
 * shared-element enter transition ends, and lifecycle calls pause, resume and release the player,
 * going to the fullscreen copy when one is open.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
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
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.ExpertClassRoomEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.CleanLeakUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.view.VideoListener;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@Page(name = "讲堂视频页")
public class ExpertLecVedioFragment extends BaseFragment {
    @BindView(R.id.mVideoView)
    StandardGSYVideoPlayer mVideoView;
    @BindView(R.id.tv_video_title)
    TextView tvTitle;
    @BindView(R.id.tv_breed)
    TextView tvBreed;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Local Breed table, opened in initArgs; it turns a lecture's breedsId into the breed name
     * shown in the header and in each list row.
     */
    private DBService<Breed> breedService;
    private ExpertLecListAdapter adapter;

    /**
     * Created in initVideoPlayer and tied to mVideoView; it is enabled once a video is prepared
     * and its listener is released in onDestroyView.
     */
    private OrientationUtils orientationUtils = null;

    /**
     * Transition name given to mVideoView so a shared-element enter transition can land on the
     * player.
     */
    public static String transitionImageName = "IMG_TRANSITION";
    /**
     * Argument key under which initArgs reads the ExpertClassRoomEntity to show.
     */
    public static String entityExtraKey = "FORUMENTITY";
    /**
     * Lecture now shown; onItemClick replaces it, and the list filter excludes items with its
     * title.
     */
    private ExpertClassRoomEntity classRoomEntity;

    /**
     * Set when the player reports onPrepared and not cleared afterwards; together with isPaused it
     * decides whether onConfigurationChanged reaches the player.
     */
    private Boolean isPlaying = false;
    private Boolean isPaused = false;

    /**
     * Copied from the entity in initArgs; it chooses whether binding waits for the enter
     * transition.
     */
    private Boolean isTransition = false;
    private Transition sharedElementTransition = null;

    @Override
    protected void initArgs() {
        breedService = ZgscDataBaseRepository.getInstance().getDataBase(Breed.class);
        // A lecture entity under entityExtraKey is expected: initViews reads its title and
        // thumbnail directly, while isTransition stays false when the entity is missing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            classRoomEntity = bundle.getParcelable(entityExtraKey);
            if (classRoomEntity != null) {
                isTransition = classRoomEntity.isTransition();
            }
        }
        super.initArgs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_detail;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setupStatusBar(getActivity());
        StatusBarUtil.fitView(getContext(), mVideoView);
        showTitleAndBreed(classRoomEntity);
        // Portrait is forced here; landscape is reached through orientationUtils when fullscreen
        // is requested.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The list request starts before the adapter is built below; RxLife.asOnMain delivers the
        // result on the main thread, tied to this fragment's lifecycle.
        loadClassRoomList();
        // Either binds and plays the entity now or defers that to the end of the shared-element
        // enter transition.
        setupEnterTransition();
        initVideoPlayer();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // bindLecture is overridden so that each row also shows its breed name.
        adapter = new ExpertLecListAdapter(true) {
            @Override
            protected void bindLecture(RecyclerViewHolder holder, ExpertClassRoomEntity item, int position) {
                super.bindLecture(holder, item, position);
                if (item != null) {
                    try {
                        // One database lookup runs per bound row. An unknown breedsId gives an
                        // empty breed text, and a SQLException is only printed, so tv_breed keeps
                        // whatever super.bindLecture put there.
                        Breed breed = breedService.queryForColumnFirst("breedsId", item.getBreedsId());
                        holder.text(R.id.tv_breed, breed != null ? breed.getBreedsName() : "");
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Called at start, on pull-to-refresh and after each item click, so the list is rebuilt around
     * whichever lecture is current.
     */
    private void loadClassRoomList() {
        YchzHttpWrapper.getClassRoomList()
                .as(RxLife.asOnMain(this))
                .subscribe(datas -> onClassRoomListLoaded(datas), (OnError) error -> onLoadError(error));
    }

    /**
     * Keeps every lecture whose title differs from the current one: titles A, B, C with B playing
     * give A and C. An empty result leaves the list unchanged, and the refresh spinner is stopped
     * in both cases. classRoomEntity and each item title must be non-null here.
     */
    private void onClassRoomListLoaded(List<ExpertClassRoomEntity> datas) throws Exception {
        if (!ListUtils.isEmpty(datas)) {
            List<ExpertClassRoomEntity> entities = new ArrayList<>();
            for (ExpertClassRoomEntity item : datas) {
                if (!item.getTitle().equals(classRoomEntity.getTitle())) {
                    Log.e("xuh", "111");
                    entities.add(item);
                }
            }
            XUtil.runOnUiThread(() -> setListData(entities));
        }
        mRefreshLayout.finishRefresh();
    }

    private void setListData(List<ExpertClassRoomEntity> entities) {
        // refresh replaces the adapter's items with the filtered list, and notifyDataSetChanged
        // redraws all rows.
        adapter.refresh(entities);
        adapter.notifyDataSetChanged();
    }

    private void onLoadError(ErrorInfo error) {
        // The failure is shown as a toast, and the refresh is still finished so the spinner does
        // not keep running.
        XToastUtils.error(error.getMsg());
        mRefreshLayout.finishRefresh();
    }

    private void initVideoPlayer() {
        orientationUtils = new OrientationUtils(getActivity(), mVideoView);
        // Auto rotation is off, so orientation changes only through orientationUtils, which the
        // onPrepared callback enables.
        mVideoView.setRotateViewAuto(false);
        mVideoView.setIsTouchWiget(true);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail comes from the current entity, so classRoomEntity must be set before this
        // runs; onItemClick repeats these steps for a newly chosen lecture.
        Glide.with(this).load(classRoomEntity.getThumbnail()).centerCrop().into(imageView);
        mVideoView.setThumbImageView(imageView);
        /**播放回调**/
        mVideoView.setStandardVideoAllCallBack(new VideoListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Rotation follows the device only after a video is prepared; isPlaying then lets
                // onConfigurationChanged forward to the player.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
                isPlaying = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Leaving fullscreen returns the screen to portrait.
                    orientationUtils.backToProtVideo();
                }
            }
        });
        /** 返回按钮点击事件**/
        mVideoView.getBackButton().setOnClickListener(view -> onBackButtonClick(view));
        /**全屏按钮点击事件**/
        mVideoView.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(view));
        /** 锁屏按钮点击事件**/
        mVideoView.setLockClickListener((view, lock) -> onLockClick(view, lock));
    }

    /**
     * 返回按钮点击事件
     * **/
    private void onBackButtonClick(View view) {
        onPlayerBackClick(view);
    }

    /**
     * 全屏按钮点击事件
     * **/
    private void onFullscreenClick(View view) {
        // orientationUtils rotates the screen first, then the player opens its full-window copy,
        // which getActivePlayer later finds.
        if (orientationUtils != null) {
            orientationUtils.resolveByClick();
        }
        mVideoView.startWindowFullscreen(getContext(), true, true);
    }

    /** 锁屏按钮点击事件**/
    private void onLockClick(View view, boolean lock) {
        if (orientationUtils != null) {
            // Locking disables automatic rotation and unlocking enables it again, so a locked
            // player keeps its current orientation.
            orientationUtils.setEnable(!lock);
        }
    }

    private void playVideo(String url) {
        // setUp takes the url with play-time caching off and an empty title, then startPlayLogic
        // begins playback; callbacks such as onPrepared follow from it.
        mVideoView.setUp(url, false, "");
        mVideoView.startPlayLogic();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player adjusts to a new configuration only after a video has been prepared and while
        // the page is not paused.
        if (isPlaying && !isPaused) {
            mVideoView.onConfigurationChanged(getActivity(), newConfig, orientationUtils);
        }
    }

    private void showTitleAndBreed(ExpertClassRoomEntity entity) {
        // titleBar comes from BaseFragment. The breed lookup matches the one in each list row,
        // giving an empty text for an unknown breedsId.
        titleBar.setTitle(entity.getTitle());
        try {
            Breed breed = breedService.queryForColumnFirst("breedsId", entity.getBreedsId());
            tvBreed.setText(breed != null ? breed.getBreedsName() : "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void setupEnterTransition() {
        // Shared-element transitions need API 21. The transition is postponed while mVideoView
        // gets its transition name and a listener, then started again, and playback waits for
        // onTransitionEnd.
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(mVideoView, transitionImageName);
            addSharedElementListener();
            startPostponedEnterTransition();
        } else {
            bindEntity(classRoomEntity);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void addSharedElementListener() {
        // If the window has no shared-element enter transition, nothing would call
        // onTransitionEnd, so the entity is bound right away.
        sharedElementTransition = getActivity().getWindow().getSharedElementEnterTransition();
        if (sharedElementTransition != null) {
            sharedElementTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    bindEntity(classRoomEntity);
                    // The listener removes itself so that later transitions on this window do not
                    // bind the entity again.
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        } else {
            bindEntity(classRoomEntity);
        }
    }

    private void bindEntity(ExpertClassRoomEntity entity) {
        // A null entity is ignored; otherwise playback starts and the date and title views are
        // filled.
        if (entity != null) {
            playVideo(entity.getVideo());
            tvDate.setText(entity.getUpdateTime());
            tvTitle.setText(entity.getTitle());
        }
    }

    @Override
    protected void initListeners() {
        mRefreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        adapter.setOnItemClickListener((view, item, position) -> onItemClick(view, item, position));
        // Replaces the back listener set in initVideoPlayer; both call onPlayerBackClick.
        mVideoView.getBackButton().setOnClickListener(view -> onPlayerBackClick(view));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadClassRoomList();
    }

    private void onItemClick(View view, ExpertClassRoomEntity entity, int position) {
        // Makes the tapped lecture current and refreshes the header, thumbnail and playback. It
        // then reloads the list so the new lecture drops out of it and the previous one can appear
        // again.
        classRoomEntity = entity;
        showTitleAndBreed(entity);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(entity.getThumbnail()).centerCrop().into(imageView);
        mVideoView.setThumbImageView(imageView);
        bindEntity(entity);
        loadClassRoomList();
    }


    /**
     * 点击返回键
     **/
    private void onPlayerBackClick(View view) {
        releaseVideo();
    }

    private void releaseVideo() {
        // Back first restores portrait. If backFromWindowFull returns true, the player was in full
        // window and has just left it, so this press only exits fullscreen; otherwise the callback
        // is removed, all players are released and the page is popped.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(getContext())) {
            return;
        }
        mVideoView.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popToBack();
        } else {
            popToBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Routed through getActivePlayer so that the fullscreen copy, when open, is the one
        // resumed or paused; isPaused mirrors the lifecycle for onConfigurationChanged.
        getActivePlayer().onVideoResume();
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivePlayer().onVideoPause();
        isPaused = true;
    }


    @Override
    public void onDestroyView() {
        CleanLeakUtils.clearInputMethodLeak(getContext());
        super.onDestroyView();
        // Players are released here as well, which covers pages that close without going through
        // releaseVideo; the orientation listener is detached after that.
        GSYVideoPlayer.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    private GSYVideoPlayer getActivePlayer() {
        // When a full-window player exists it is the one on screen, so lifecycle calls go to it
        // instead of the inline view.
        if (mVideoView.getFullWindowPlayer() != null) {
            return mVideoView.getFullWindowPlayer();
        }
        return mVideoView;
    }
}
