/*
 * Shows one fishing video record, picked by the fishingId argument: it plays the video and lists
 * the title, play count, publisher, like and collection totals, and comments sorted newest first.
 * initView builds the player before requesting the record, so the record's callback can point the
 * player at its video. The title bar action is added only after the record loads, because its icon
 * depends on isCollected. The shared comments list feeds both the inline adapter and the full-list
 * popup, and loadComments refills it on start and on pull-to-refresh. Like and collect check for a
 * token, and comment and reply check for a stored user, before any request is sent.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.el;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.consulting.ConsultCommentItemAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;
import com.melrivex.zgsc.bean.consulting.CollectionBean;
import com.melrivex.zgsc.bean.consulting.ConsultCommentBean;
import com.melrivex.zgsc.bean.consulting.ConsultTotalNumBean;
import com.melrivex.zgsc.bean.consulting.LikeEntity;
import com.melrivex.zgsc.bean.fishing.FishingEntity;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.CleanLeakUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.view.VideoListener;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CommentInputLayout;
import com.melrivex.zgsc.widget.ExpandableTextView;
import com.melrivex.zgsc.widget.popup.CommentPopupWindow;
import com.melrivex.zgsc.widget.specialView.SpecialButton;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.utils.TextUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Also acts as the comment adapter's click listener: content, name, comment-button and release
 * clicks all open the same reply sheet.
 */
@Page(name = "渔事详情")
public class FishingDetailFragment extends BaseFragment implements ConsultCommentItemAdapter.CommentOnClickListener {
    @BindView(R.id.mVideoView)
    StandardGSYVideoPlayer mVideoView;
    @BindView(R.id.comment_input_layout)
    CommentInputLayout commentInputLayout;
    @BindView(R.id.tx_image)
    CircleImageView txImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.release_name)
    TextView releaseName;
    @BindView(R.id.tv_actionRight)
    TextView tvActionRight;
    @BindView(R.id.rl_top)
    RelativeLayout topLayout;
    @BindView(R.id.iv_left)
    TextView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.follow_btn)
    Button followBtn;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.expandable_tv)
    ExpandableTextView expandableTv;
    @BindView(R.id.expand_collapse)
    LinearLayout expandCollapse;
    @BindView(R.id.expand_all_image)
    ImageView expandAllImgage;
    @BindView(R.id.expand_all_text)
    TextView expandAllText;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Used only as the log tag for every Log.e call here.
     */
    private String simpleName = this.getClass().getSimpleName();
    private CommentPopupWindow commentPopupWindow;
    /**
     * One list instance, handed to the adapter and to the popup; it is cleared and refilled in
     * place, never reassigned.
     */
    private List<ConsultCommentBean> comments = new ArrayList<>();
    /**
     * Created in initVideoPlayer and released in onDestroyView; the player callbacks check it for
     * null before use.
     */
    private OrientationUtils orientationUtils = null;
    /**
     * Set once the player reports onPrepared; together with isPaused it gates rotation handling in
     * onConfigurationChanged.
     */
    private Boolean isVideoStarted = false;
    private Boolean isPaused = false;
    private Boolean isLocked = false;
    /**
     * Comes from the record's collection status in bindFishingData and flips after each successful
     * collect request; it picks the title bar icon and the status value sent.
     */
    private boolean isCollected = false;  //是否已被收藏
    /**
     * Read from shared preferences in initVideoPlayer; null is taken to mean no logged-in user
     * when a comment or reply is submitted.
     */
    private UserInfoEntity userInfo;
    private ConsultCommentItemAdapter commentAdapter;
     /**
      * Sent as the information id on every request here, and stays "" when the fragment has no
      * arguments.
      */
     public String fishingId = "";

    public static String ARG_FISHING_ID = "fishingId";
    private FishingEntity fishingEntity;

    /**
     * Reset to 0 on each pull-to-refresh before comments reload.
     */
    private int pageIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fishing_detail_layout;
    }

    @Override
    protected void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString returns null when the key is absent, which replaces the "" default.
            fishingId = arguments.getString(ARG_FISHING_ID);
        }
        super.readArguments();
    }

    @Override
    protected void initView() {
        // The player is built first so it exists when the record callback binds it; this call also
        // loads userInfo before any comment can be sent.
        initVideoPlayer();  //初始化视频播放器
        loadFishingInfo();
        initRefreshLayout();
        // This must run before initCommentInput, which hands commentAdapter to the popup; in the
        // other order the popup would get null.
        initRecyclerView();
        initCommentInput();
        // Runs last so the adapter exists when the comment list arrives.
        loadComments();
    }

    private void loadFishingInfo(){
        // hideLoading is called only in the success callback below.
        showLoading();

        HttpMsgWrapper.httpMsgWrapper.httpOperation(
                HttpMsgWrapper.getFishingInfo(fishingId),
                new HttpMsgWrapper.GetFdInfo<FishingEntity>(){

                    @Override
                    public void success(FishingEntity t) {
                        onFishingLoaded(t);
                    }

                    //fishing info has loaded
                    public void onFishingLoaded(FishingEntity fishingEntity){
                        Log.e(simpleName, "success: " + fishingEntity.toString());

                        hideLoading();
                        // The entity is stored before bindFishingData reads from it.
                        FishingDetailFragment.this.fishingEntity = fishingEntity;
                        bindFishingData();
                        // Runs after bindFishingData so the collect icon reflects the isCollected
                        // value just derived.
                        initTitlebar();

                    }
                }
        );
    }

    private void initCommentInput(){
        // The input layout reports three events here: a submitted comment, a share tap and a like
        // toggle.
        commentInputLayout.setSearchOnClick(new CommentInputLayout.CommentInputListener(){
            @Override
            public void onCommentSubmit(String comment) {

                // With no stored user, a prompt appears instead; its confirm button dismisses the
                // dialog and opens the login page, and nothing is sent.
                if(userInfo == null){
                    showTipDialog( getString(R.string.tips_authentication_failed),getString(R.string.title_reminder),
                            getContext().getString(R.string.cancel),
                            getContext().getString(R.string.goto_login),
                            new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    tipDialog.dismiss();
                                    openPage(LoginFragment.class);
                                }
                            });
                    return;
                }

                submitComment(comment);
            }

            @Override
            public void onShareClick() {
                handleShare();
            }

            @Override
            public void onLikeChanged(SpecialButton likeImage, boolean toLike) {
                // toLike is the state the user asked for; toggleLike shows and confirms it.
                toggleLike(toLike);
            }
        });

        //隐藏分享按钮
        commentInputLayout.setShareIsShow(false);


        // The popup shares commentAdapter with the inline list, so the adapter's count limit
        // decides how many entries each view shows.
        commentPopupWindow = new CommentPopupWindow(getActivity(),commentAdapter);

        commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 5 restores the limit given to the adapter in initRecyclerView, and alpha 1.0
                // undoes the 0.3 dimming set in onViewClicked.
                commentAdapter.setMaxShowCount(5);
                //恢复原来的透明度
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    private void initTitlebar(){

        StatusBarUtil.setTranslucentStatus(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.consult_title_bg));

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                popToBack();
            }
        });

        // The icon is chosen once, when the action is created; later changes swap the image on the
        // clicked view in onCollectClick.
        titleBar.addAction(new TitleBar.ImageAction(isCollected ? R.drawable.collection_fill_white : R.drawable.collection_white) {
            @Override
            public void performAction(View v) {
                onCollectClick(v);
            }
        });
    }

    private void initVideoPlayer(){
        // Cached here for the login checks in the comment and reply paths.
        userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");

        orientationUtils = new OrientationUtils(getActivity(), mVideoView);

        //设置旋转
        mVideoView.setRotateViewAuto(false);

        //允许触摸手势
        mVideoView.setIsTouchWiget(true);

        //隐藏返回按钮
        mVideoView.getBackButton().setVisibility(View.GONE);


        mVideoView.setStandardVideoAllCallBack(new VideoListener(){
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                if (orientationUtils != null) {
                    // Orientation changes are allowed only once the video is ready to play.
                    orientationUtils.setEnable(true);
                }

                isVideoStarted = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Returns the screen to portrait when the player leaves fullscreen.
                    orientationUtils.backToProtVideo();
                }
            }
        });


        // Replaces the player's own fullscreen handler so the orientation switch and the
        // fullscreen entry happen together.
        mVideoView.getFullscreenButton().setOnClickListener( v -> onFullscreenClick(v));

        //锁的点击
        mVideoView.setLockClickListener((view, lock) -> onLockClick(view,lock));
    }

    //处理进入全屏（横屏）的点击事件
    private void onFullscreenClick(View v){
        if (orientationUtils != null) {
            // The orientation is switched before the fullscreen window opens.
            orientationUtils.resolveByClick();   //横竖屏切换
        }
        mVideoView.startWindowFullscreen(getContext(), true, true);   //进入全屏状态
    }

    //锁屏的事件
    private void onLockClick(View view, boolean lock){
        if (orientationUtils != null) {
            // Locking turns off orientation changes and unlocking turns them back on, so a locked
            // screen keeps its orientation.
            orientationUtils.setEnable(!lock);
        }
    }

    /*
     *
     * 提交评论
     *
     *
     */
    private void submitComment(String replyText){
        hideSoftInput();


        // The input box is cleared before the request is sent and refilled if the submission
        // fails.
        commentInputLayout.setDetailCommentText("");

        //创建评论
        ConsultCommentBean comment = new ConsultCommentBean();
        // A parentId of "0" marks a top-level comment; replies built in replyToComment carry their
        // parent's id instead.
        comment.setContent(replyText);
        comment.setParentId("0");
        comment.setPublishDate(Utils.getCurrentTime());
        comment.setInformationId(fishingId);
        // The caller has already checked userInfo, so only missing name fields are replaced with
        // "".
        comment.setUserId(StringUtils.isEmpty(userInfo.getUserId())? "": userInfo.getUserId());
        comment.setUserName(StringUtils.isEmpty(userInfo.getFullName()) ? "":userInfo.getFullName());

        // The request runs on the io scheduler and reports on the main thread; RxLife binds the
        // subscription to this fragment's lifecycle.
        HttpMsgWrapper.addComment(comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>(){

                    @Override
                    public void SUCCESS(String o) {
                        onCommentAdded(o);
                    }
                    //评论提交成功
                    public void onCommentAdded(String commentResponse){
                        // The response string becomes the comment's id when non-empty;
                        // deleteComment later deletes by this id, so without it the new comment
                        // has no id.
                        if(!StringUtils.isEmpty(commentResponse)){
                            comment.setId(commentResponse);
                        }

                        commentAdapter.addComment(comment);
                        // Switches away from an empty-state view in case this is the first
                        // comment.
                        multipleStatusView.showContent();
                    }

                    @Override
                    public void ERROR_ID(String o) {
                        // On failure the text returns to the input box so the user can resend it.
                        commentInputLayout.setDetailCommentText(replyText);
                        Toast.makeText(getContext(), "评论失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //处理收藏点击
    private void onCollectClick(View v){



        // Collecting requires a token; without one, the same login prompt as for comments appears.
        if(TokenUtils.getToken() == null){
            showTipDialog( getString(R.string.tips_authentication_failed),getString(R.string.title_reminder),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.goto_login),
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
            return;
        }

        CollectionBean collectionBean = new CollectionBean();
        // The status sent is the requested action, not the current state: when not collected it
        // sends "0" (collect), and when collected it sends "1" (cancel).
        collectionBean.setCollectsStatus(isCollected ? "1":"0");//0收藏 1取消
        collectionBean.setInformationId(fishingId);
        // Type "4" is the information type used for both the collect and like requests here.
        collectionBean.setInformationType("4");

        HttpMsgWrapper.httpMsgWrapper.httpOperation(
            HttpMsgWrapper.addOrCelCollection(collectionBean),
                new HttpMsgWrapper.GetFdInfo<String>(){
                    @Override
                    public void success(String s) {
                        onCollectResult(s);
                    }

                    //返回成功
                    public void onCollectResult(String success){
                        // The icon and toast follow the state from before the request; the flag is
                        // flipped only afterwards, so a failed request leaves both unchanged.
                        if(!isCollected){
                            ((ImageView)v).setImageResource(R.drawable.collection_fill_white);
                            ToastUtils.showResource(R.string.collection_success);
                        }else{
                            ((ImageView)v).setImageResource(R.drawable.collection_white);
                            ToastUtils.showResource(R.string.collection_cancel);
                        }
                        isCollected =! isCollected;
                    }
                }
        );
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The list must have a layout manager before the adapter is attached.
        recyclerView.setLayoutManager(linearLayoutManager);

        sortComments(comments);
        //设置adapter
        commentAdapter = new ConsultCommentItemAdapter(5, getContext(), new LinearLayoutHelper(), comments);
        commentAdapter.setCommentOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not take part in the outer layout's nested
        // scroll events.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(commentAdapter);
    }

    private void initRefreshLayout(){
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh is the only gesture on; loading more at the bottom is disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e(simpleName, "onRefresh: ");
                pageIndex =0;
                loadComments();
                // The spinner is closed after a fixed 2000 ms delay, marked successful and with no
                // more data, whatever the two requests return.
                refreshLayout.finishRefresh(2000, true, true);
            }
        });
    }


    //加载评论
    private void loadComments(){
        //获取总的评论，点赞，收藏
        HttpMsgWrapper.getConsultTotalNum(fishingId)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<ConsultTotalNumBean>(){

                    @Override
                    @SuppressLint("StringFormatMatches")
                    public void SUCCESS(ConsultTotalNumBean consultTotalNumBean) {
                        onTotalsLoaded(consultTotalNumBean);
                    }

                    @SuppressLint("StringFormatMatches")
                    public void onTotalsLoaded(ConsultTotalNumBean consultTotalNumBean){
                        // The like total also goes to the input layout, so later +1/-1 changes
                        // there start from the server's count.
                        tvLikeNum.setText(String.format(getContext().getString(R.string.consult_likes_num, consultTotalNumBean.getLikesTotal())));
                        commentInputLayout.setLikeNum(consultTotalNumBean.getLikesTotal()+"");
                        // This label doubles as the button that opens the full comment popup
                        // (onViewClicked).
                        tvFollowNum.setText(String.format(getContext().getString(R.string.consult_collection_num, consultTotalNumBean.getCollectsTotal())));
                    }


                    // On error the totals keep whatever they showed before.
                    @Override
                    public void ERROR_ID(String o) {

                    }
                });


        //请求评论
        HttpMsgWrapper.getInformationCommentList(fishingId)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<List<ConsultCommentBean>>(){

                    @Override
                    public void SUCCESS(List<ConsultCommentBean> consultCommentBeans) {
                        onCommentsLoaded(consultCommentBeans);
                    }

                    @Override
                    public void ERROR_ID(String o) {
                        // An error switches to the empty view but leaves the list and adapter as
                        // they were.
                        multipleStatusView.showEmpty();
                    }

                    //成功加载评论
                    public void onCommentsLoaded(List<ConsultCommentBean> consultCommentBeans){
                        // An empty result clears the comments from before and switches the status
                        // view.
                        if(consultCommentBeans.size()>0){
                            multipleStatusView.showContent();
                            comments.clear();
                            comments.addAll(consultCommentBeans);
                            // The server order is replaced with newest-first order before the
                            // adapter redraws.
                            sortComments(comments);
                            commentAdapter.notifyDataSetChanged();
                        }else{
                            comments.clear();
                            commentAdapter.notifyDataSetChanged();
                            multipleStatusView.showEmpty();
                        }
                    }
                });
    }

    private void bindFishingData(){

        //是否收藏
        if(StringUtils.isEmpty(fishingEntity.getCollectsStatus())){//0收藏 1取消
            // An empty status or "1" means not collected, and any other value, such as "0", means
            // collected, matching the "0" collect / "1" cancel codes sent by onCollectClick.
            isCollected = false;
        }else{
            if(fishingEntity.getCollectsStatus().equals("1")){
                isCollected = false;
            }else{
                isCollected = true;
            }
        }

        //是否喜欢  1不变色  0变色
        boolean isLiked = false;
        if(StringUtils.isEmpty(fishingEntity.getLikesStatus())){
            isLiked = false;
        }else{
            // Likes use the same codes: empty or "1" shows not liked, and anything else shows
            // liked.
            isLiked = fishingEntity.getLikesStatus().equals("1") ? false : true;
        }

        commentInputLayout.setLikeImg(isLiked);
        titleText.setText(fishingEntity.getFishingVideoName());
        // The play count is inserted into the fishing_video_num format string.
        tvVideoNum.setText(String.format(getString(R.string.fishing_video_num),fishingEntity.getVideoPlayNum()));
        releaseName.setText(fishingEntity.getFullName());


        //获取封面
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(fishingEntity.getImageUrl()).centerCrop().into(imageView);

        mVideoView.setThumbImageView(imageView);

        // The video URL is set without caching and with an empty title, and playback starts at
        // once.
        mVideoView.setUp(fishingEntity.getFishingVideoUrl(),false, "");
        mVideoView.startPlayLogic();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isVideoStarted && !isPaused) {
            mVideoView.onConfigurationChanged(getActivity(), newConfig, orientationUtils);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(simpleName, "onResume: ");
        // Each resume forces portrait; fullscreen landscape is entered only through the player's
        // button.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getCurrentPlayer resumes the fullscreen player if one is open, otherwise the inline one.
        getCurrentPlayer().onVideoResume();
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(simpleName, "onPause: ");
        getCurrentPlayer().onVideoPause();
        isPaused = true;
    }

    @Override
    public void onDestroyView() {
        Log.e(simpleName, "onDestroyView: ");
        // The input-method leak is cleared while the context is still available, before the view
        // is torn down.
        CleanLeakUtils.clearInputMethodLeak(getContext());

        super.onDestroyView();
        // All players are released, then the orientation listener, so nothing keeps rotating after
        // the view is gone.
        GSYVideoPlayer.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    /**
     * 当前的播放器，全屏时返回全屏播放器
     *
     * @return 当前的播放器
     */
    private GSYVideoPlayer getCurrentPlayer() {
        // The full-window player is non-null only while fullscreen is showing.
        if (mVideoView.getFullWindowPlayer() != null) {  //如果全屏
            return mVideoView.getFullWindowPlayer();
        }
        return mVideoView;
    }

    /**
     * isLiked is the state the user asked for, as reported by the input layout.
     */
    private void toggleLike(boolean isLiked){

        //是否登录
        if(TokenUtils.getToken() == null){
            // Without a token, the icon is set to the opposite of the requested state and the
            // login prompt appears; nothing is sent.
            commentInputLayout.setLikeImg(!isLiked);
            showTipDialog( getString(R.string.tips_authentication_failed),
                    getString(R.string.title_reminder),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.goto_login),
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
            return;
        }

        LikeEntity likeEntity = new LikeEntity();

        //配置请求参数，实质就上是1/0
        if(isLiked){
            // The code sent is the action: asking to like sends "0", and asking to unlike sends
            // "1".
            likeEntity.setLikesStatus("0");//0是点赞，1是取消点赞
        }else{
            likeEntity.setLikesStatus("1");
        }

        likeEntity.setInformationId(fishingId);
        likeEntity.setInformationType(String.valueOf(4));

        //显示
        commentInputLayout.setLikeImg(!isLiked);
        HttpWrapper.getLectureinfomationLikes(likeEntity)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>(){

                    @Override
                    public void SUCCESS(String s) {
                        onLikeResult(s);
                    }

                    //喜欢与不喜欢
                    public void onLikeResult(String string){
                        Log.e(simpleName, "SUCCESS: " + string);
                        commentInputLayout.setLikeImg(isLiked);

                        // The counter changes only on success: +1 after a like and -1 after an
                        // unlike.
                        if(isLiked){
                            commentInputLayout.setLikeNumPlusOne();
                        }else{
                            commentInputLayout.setLikeNumReduceOne();
                        }

                    }

                    // On error the icon stays at !isLiked and the counter is not touched.
                    @Override
                    public void ERROR_ID(String o) {

                    }
                });
    }

    /**
     * 查看全部评论
     */
    @OnClick(R.id.tv_follow_num)
    public void onViewClicked() {
        //设置背景透明
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // The window is dimmed to 0.3 while the popup is open; the dismiss listener restores 1.0.
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
        // The popup gets the same list instance that the inline adapter shows.
        commentPopupWindow.setComments(comments);

        //修改adapter条目数量
        commentAdapter.setMaxShowCount(0);

        commentPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onContentClick(int position, ConsultCommentBean comment, Object v) {
        // Content, name, comment-button and release clicks all open the same reply sheet for the
        // tapped top-level comment.
        showCommentDialog(comment);
    }

    @Override
    public void onNameClick(int position, ConsultCommentBean comment, Object v) {
        showCommentDialog(comment);
    }

    @Override
    public void onCommentButtonClick(ConsultCommentBean comment, int position) {
        showCommentDialog(comment);
    }

    @Override
    public void onReleaseClick(ConsultCommentBean comment, int position) {
        showCommentDialog(comment);
    }

    @Override
    public void onLikeClick(ConsultCommentBean comment, SpecialButton likeButton, boolean isLiked) {
        // Likes on single comments are only logged; no request is sent.
        Log.e(simpleName, "setCommentIsLikeOnClick: " + isLiked);
    }

    @Override
    public void onDeleteReply(ConsultCommentBean comment, ChildrenBean reply) {
        deleteReply(reply);
    }

    @Override
    public void onDeleteComment(ConsultCommentBean comment) {
        deleteComment(comment);
    }

    private void deleteReply(ChildrenBean reply){
        // The request uses the reply's own id; on success removeReply is called with no argument,
        // so which entry is removed depends on the adapter's state.
        HttpMsgWrapper.deleteComment(reply.getId())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>(){

                    @Override
                    public void SUCCESS(String s) {
                        onReplyDeleted(s);
                    }

                    //评论删除成功
                    public void onReplyDeleted(String msg) {
                        commentAdapter.removeReply();
                    }

                    @Override
                    public void ERROR_ID(String o) {

                    }
                });
    }

    private void deleteComment(ConsultCommentBean comment){
        // The id comes from the server list or, for a comment added here, from the add response if
        // it was non-empty.
        HttpMsgWrapper.deleteComment(comment.getId())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>(){

                    @Override
                    public void SUCCESS(String s) {
                        onCommentDeleted(s);
                    }

                    //评论删除成功
                    public void onCommentDeleted(String msg){
                        commentAdapter.removeComment();
                    }

                    @Override
                    public void ERROR_ID(String o) {

                    }
                });
    }


    //显示评论所需的dialog
    private void showCommentDialog(Object commentObject){
        // A new bottom sheet and view are built on each call, so no text carries over between
        // replies.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.custom_comment_dialog_layout,null);
        EditText editText = v.findViewById(R.id.dialog_comment_et);
        Button sendButton = v.findViewById(R.id.dialog_comment_bt);

        bottomSheetDialog.setContentView(v);

        //如果是子评论
        boolean isChild = false;
        if(commentObject instanceof ChildrenBean){
            isChild = true;
        }

        // Only a ConsultCommentBean gets a send handler, and every caller here passes one.
        if(commentObject instanceof ConsultCommentBean){
            ConsultCommentBean comment = (ConsultCommentBean)commentObject;
            editText.setHint("回复 " + comment.getUserName() + " 的评论:");

            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Input is trimmed, so whitespace-only text counts as empty and shows the
                    // toast instead of sending.
                    String s = editText.getText().toString().trim();

                    if(!StringUtils.isEmpty(s)){
                        // The sheet closes before the request, and a failed reply keeps no copy of
                        // the text.
                        bottomSheetDialog.dismiss();
                            replyToComment(s,comment);
                    }else{
                        Toast.makeText(getContext(), "回复内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Context.getColor(int) needs API 23, which is what this annotation states.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The highlight turns on only above 2 characters; the send check needs only
                // non-empty text, so "ab" can still be sent without the highlight.
                if(!TextUtils.isEmpty(s) && s.length() >2){
                    sendButton.setBackgroundColor(getContext().getColor(R.color.useredit_breedd_text_default));
                }else{
                    sendButton.setBackgroundColor(getContext().getColor(R.color.btn_def_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bottomSheetDialog.show();
    }

    //回复评论
    private void replyToComment(String replyContent, ConsultCommentBean rootComment) {
        // A reply needs a stored user, checked the same way as a top-level comment.
        if(userInfo == null){
            showTipDialog( getString(R.string.tips_authentication_failed),getString(R.string.title_reminder),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.goto_login),
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
            return;
        }

        //回复评论
        ChildrenBean reply = new ChildrenBean();
        reply.setContent(replyContent);
        reply.setInformationId(fishingId);
        // The reply points to its root comment's id; top-level comments carry "0" instead.
        reply.setParentId(rootComment.getId());
        reply.setUserId(StringUtils.isEmpty(userInfo.getUserId()) ? "":userInfo.getUserId());
        reply.setUserName(StringUtils.isEmpty(userInfo.getFullName()) ? "":userInfo.getFullName());
        reply.setPublishDate(Utils.getCurrentTime());

        HttpMsgWrapper.addCommentList(reply)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>(){

                    @Override
                    public void SUCCESS(String s) {
                        onReplyAdded(s);
                    }

                    //回复评论添加成功
                    public void onReplyAdded(String response){
                        // As with top-level comments, the response string becomes the reply's id
                        // only when non-empty.
                        if(!StringUtils.isEmpty(response)){
                            reply.setId(response);
                        }

                        // The reply is added to the root comment in memory, and a children list is
                        // created when the comment had none.
                        if(rootComment.getChildren() != null){
                            rootComment.getChildren().add(reply);
                        }else{
                            List<ChildrenBean> children = new ArrayList<>();
                            children.add(reply);
                            rootComment.setChildren(children);
                        }

                        // With an empty list there is no item range to refresh, so the whole data
                        // set is redrawn; otherwise every item from 0 to the list size is marked
                        // changed.
                        if(comments.size() == 0){
                            commentAdapter.notifyDataSetChanged();
                        }else{
                            commentAdapter.notifyItemRangeChanged(0,comments.size());
                        }

                        ToastUtils.showResource(R.string.comment_success);
                    }

                    @Override
                    public void ERROR_ID(String o) {

                    }
                });
    }

    public void sortComments(List<ConsultCommentBean> comments) {
        // Sorts in place, newest first, by publish date; an unparseable or missing date makes the
        // pair compare equal.
        Collections.sort(comments, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ConsultCommentBean comment1 = (ConsultCommentBean) o1;
                ConsultCommentBean comment2 = (ConsultCommentBean) o2;
                return compareByPublishDate(comment1, comment2);
            }
            private int compareByPublishDate(ConsultCommentBean comment1, ConsultCommentBean comment2) {
                // A new formatter is built for each comparison; parse reads only the leading
                // "yyyy-MM-dd HH:mm" part, so seconds are ignored.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date1 = sdf.parse(comment1.getPublishDate());
                    Date date2 = sdf.parse(comment2.getPublishDate());
                    // A comment published one minute after another gives -1 and sorts ahead of it;
                    // two comments in the same minute give 0, and Collections.sort, being stable,
                    // keeps their order.
                    if (date1.getTime() > date2.getTime()) {
                        return -1;
                    } else if (date1.getTime() < date2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    // Parse failures are printed and fall through to the 0 below.
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    private void handleShare(){

    }
}
