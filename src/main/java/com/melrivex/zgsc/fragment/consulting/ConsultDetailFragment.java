/*
 * Shows one article: its body in a WebView (or a page loaded from its video URL), its author with
 * a follow button mirrored in the toolbar, read, like and collection counts, and a comment list
 * with replies. initViews finds the views, configures the WebView and starts the article, count
 * and comment requests. Network callbacks then fill shared fields such as consultInfo, followed,
 * collected and userInfo, which the click handlers read later. The follow, like and collect
 * handlers check consultInfo or the login token before sending anything. New comments and replies
 * are inserted locally once the server answers, without refetching the list.
 */
package com.melrivex.zgsc.fragment.consulting;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.consulting.ConsultCommentItemAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;
import com.melrivex.zgsc.bean.consulting.CollectionBean;
import com.melrivex.zgsc.bean.consulting.ConsultAllBean;
import com.melrivex.zgsc.bean.consulting.ConsultCommentBean;
import com.melrivex.zgsc.bean.consulting.ConsultTotalNumBean;
import com.melrivex.zgsc.bean.consulting.LikeEntity;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.utils.loadingbtn.LoadingButton;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CommentInputLayout;
import com.melrivex.zgsc.widget.popup.CommentPopupWindow;
import com.melrivex.zgsc.widget.specialView.SpecialButton;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.utils.TextUtils;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's click interface so comment rows report reply, like and delete taps back
 * to this fragment.
 */
@Page(name = "文章详情")
public class ConsultDetailFragment extends BaseFragment implements ConsultCommentItemAdapter.CommentOnClickListener {

    /**
     * Log tag taken from the runtime class's simple name.
     */
    private String logTag = this.getClass().getSimpleName();
    /**
     * Sent with the count, comment-list and collection requests; liking, commenting and replying
     * use consultInfo.getId() instead.
     */
    private String consultId;
    /**
     * Set in refreshConsultViews and flipped after each successful collect request; it picks the
     * toolbar icon and the status that onCollectClick sends.
     */
    private boolean collected = false;
    /**
     * Null until loadConsultInfo succeeds.
     */
    ConsultAllBean consultInfo;
    /**
     * Boxed and null until refreshConsultViews assigns it; the follow success handler inverts it
     * 800 ms after the server answers.
     */
    Boolean followed;
    /**
     * Read from shared preferences in refreshConsultViews; comment and reply submission treat null
     * as not logged in.
     */
    private UserInfoEntity userInfo;

    /**
     * The adapter and the popup are both given this list, and loadComments refills it in place
     * with clear and addAll instead of assigning a new list.
     */
    private List<ConsultCommentBean> commentList = new ArrayList<>();
    private int commentPage = 0;
    /**
     * Built in setupCommentList with a maximum show count of 5.
     */
    private ConsultCommentItemAdapter commentAdapter;
    /**
     * Built in bindListener around the same adapter as the inline list.
     */
    private CommentPopupWindow commentPopup;

    Toolbar toolbar;
    View toolbarLayout;
    View toolbarCenterLayout;
    ImageView toolbarBackView;
    RadiusImageView toolbarHeadImage;
    TextView toolbarFollowName;
    LoadingButton toolbarFollowButton;
    ImageView toolbarRightImage;

    //详情
    NestedScrollView scrollView;
    CircleImageView headImage;
    LoadingButton followButton;
    TextView releaseName;
    TextView titleType;

    TextView readNum;
    TextView likeNum;
    TextView followNum;

    /**
     * Its measured height is the scroll distance over which the toolbar's centre layout fades in.
     */
    RelativeLayout topLayout;
    TextView titleText;
    WebView webView;
    ExpandableLayout expandLayout;
    TextView expandAllText;
    ImageView expandAllImage;
    LinearLayout expandCollapseLayout;

    //评论
    TextView leftText;
    TextView titleView;
    TextView actionRightText;
    ImageView actionRightImage;

    RecyclerView recyclerView;
    MultipleStatusView statusView;
    SmartRefreshLayout refreshLayout;
    CommentInputLayout commentInputLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.consult_detail_layout;
    }

    /**
     * Returns null; this screen sets up its own Toolbar in bindToolbar.
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initArgs() {
        // With no arguments consultId becomes "", while a bundle that lacks the key yields null
        // from getString.
        Bundle bundle = getArguments();
        if (bundle != null) {
            consultId = bundle.getString("key_consult_id");
        } else {
            consultId = "";
        }
        super.initArgs();
    }

    @Override
    protected void initViews() {
        // findViews must run first; later steps use the view fields. setupCommentList must run
        // before bindListener, which passes commentAdapter to the popup.
        findViews();
        setupWebView();
        // Only starts the request; refreshConsultViews and bindToolbar run later, on success, and
        // may run before or after the comment list has loaded.
        loadConsultInfo();
        setUpRefresh();
        setupCommentList();
        bindListener();
        loadComments();
    }

    /**
     * Binds every view field from the layout; each cast must match the view type declared in the
     * layout for that id.
     */
    private void findViews(){
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbarBackView = (ImageView)findViewById(R.id.toolbar_back);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        toolbarCenterLayout = findViewById(R.id.toolbar_center_layout);
        toolbarFollowName = (TextView)findViewById(R.id.toolbar_follow_name);
        toolbarFollowButton = (LoadingButton)findViewById(R.id.toolbar_follow_btn);
        toolbarHeadImage = (RadiusImageView) findViewById(R.id.toolbar_head_iv);
        toolbarRightImage = (ImageView) findViewById(R.id.toolbar_right_iv);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        headImage = (CircleImageView) findViewById(R.id.tx_image);
        releaseName = (TextView) findViewById(R.id.release_name);
        followButton = (LoadingButton) findViewById(R.id.follow_btn);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        titleType = (TextView) findViewById(R.id.title_type);
        readNum = (TextView) findViewById(R.id.tv_read_num);
        likeNum = (TextView) findViewById(R.id.tv_like_num);
        followNum = (TextView) findViewById(R.id.tv_follow_num);
        titleText = (TextView) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.webview);
        expandLayout = (ExpandableLayout) findViewById(R.id.exlayout);
        expandAllText = (TextView) findViewById(R.id.expand_all_text);
        expandAllImage = (ImageView) findViewById(R.id.expand_all_imgage);
        expandCollapseLayout = (LinearLayout) findViewById(R.id.expand_collapse);
        leftText = (TextView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        actionRightText = (TextView) findViewById(R.id.tv_action_right);
        actionRightImage = (ImageView) findViewById(R.id.iv_right);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        statusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        commentInputLayout = (CommentInputLayout) findViewById(R.id.input_layout);
    }

    private void loadConsultInfo(){
        // On success the bean is stored and refreshConsultViews runs before bindToolbar; that
        // order matters because bindToolbar picks the collect icon from collected, which
        // refreshConsultViews sets.
        HttpMsgWrapper.httpMsgWrapper.httpOperation(
                HttpMsgWrapper.getLectureInfo(consultId),
                new HttpMsgWrapper.GetFdInfo<ConsultAllBean>() {
                    @Override
                    public void success(ConsultAllBean bean) {
                        Log.e(logTag, "success: " + bean.toString());
                        consultInfo = bean;
                        refreshConsultViews();
                        bindToolbar();
                    }
                });
    }

    private void bindListener(){
        // Routes the input bar's events: the share callback goes to an empty handler, submit needs
        // a logged-in user, and like toggles go to onLikeClick.
        commentInputLayout.setSearchOnClick(new CommentInputLayout.CommentInputListener() {
            @Override
            public void onShareClick() {
                onCommentSearchEmpty();
            }

            @Override
            public void onCommentSubmit(String content) {
                // userInfo is assigned only in refreshConsultViews, so until the article has
                // loaded a submit always takes the login-prompt branch.
                if (userInfo != null) {
                    sendComment(content);
                } else {
                    showRequestDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder),
                            getContext().getString(R.string.cancel),
                            getContext().getString(R.string.goto_login), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestDialog.dismiss();
                                    openPage(LoginFragment.class);
                                }
                            });
                }
            }

            @Override
            public void onLikeChanged(SpecialButton view, boolean isLike) {
                onLikeClick(isLike);
            }
        });

        // Hides the input bar's share button.
        commentInputLayout.setShareIsShow(false);

        // The dismiss listener undoes both changes made by showCommentPopup: it sets the adapter's
        // maximum show count back to 5 and returns the window alpha from 0.3 to 1.
        commentPopup = new CommentPopupWindow(getActivity(), commentAdapter);
        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                commentAdapter.setMaxShowCount(5);
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        expandLayout.setOnExpansionChangedListener(new ExpandableLayout.OnExpansionChangedListener() {
            @Override
            public void onExpansionChanged(float expansionFraction, int state) {
                UILog.dTag(logTag, "onExpansionChanged: " + state);
                // Every state other than 0 is handled as open: the title is hidden and the label
                // and icon switch to collapse; only state 0 brings back the title and the
                // expand-all label.
                if (state != 0){
                    titleText.setVisibility(View.GONE);
                    expandAllText.setText(getContext().getString(R.string.consult_close_expand));
                    expandAllImage.setImageResource(R.drawable.icon_close_expand);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    expandAllText.setText(getContext().getString(R.string.consult_expand_all));
                    expandAllImage.setImageResource(R.drawable.icon_open_expand);
                }
            }
        });

        expandCollapseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandLayout.toggle();
            }
        });

        // The click only starts the loading animation; the follow request is sent from the shared
        // status listener's onLoadingStart.
        toolbarFollowButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toolbarFollowButton.startLoading();

            }
        });
        // One listener serves both follow buttons, and each callback updates both, so the toolbar
        // and in-page buttons stay in the same state.
        LoadingButton.OnStatusChangedListener listener = new LoadingButton.OnStatusChangedListener() {
            @Override
            public void onLoadingStart() {
                UILog.dTag("LoadingButton", "onLoadingStart");
                // With no article loaded there is no author to follow, so both buttons stop
                // loading and no request is sent.
                if (consultInfo == null){
                    toolbarFollowButton.cancelLoading();
                    followButton.cancelLoading();
                    return;
                }
                Map<String, String> paramMap = new HashMap<>();
                // followId is the article's creator, and status carries the state before the
                // toggle: when followed is true the request sends "1", otherwise "0".
                paramMap.put("followId", consultInfo.getCreateBy());
                paramMap.put("status", followed?"1":"0");
                HttpMsgWrapper.setfollowStatus(paramMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( s -> {
                            // After a successful request the handler waits 800 ms on the main
                            // thread, then flips followed and completes both buttons as
                            // successful, so onCompleted styles them from the new value.
                            XUtil.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    followed = !followed;
                                    toolbarFollowButton.complete(true);
                                    followButton.complete(true);
                                }
                            }, 800);
                        }, info -> {
                            // On failure followed is left unchanged and both buttons complete as
                            // failed, so onCompleted skips the restyling and only resets them.
                            toolbarFollowButton.complete(false);
                            followButton.complete(false);
                        });
            }

            @Override
            public void onCompleted(boolean flag) {
                UILog.dTag("LoadingButton", "onCompleted isSuccess: "+flag+" isFollow:" + followed);
                // The restyling runs only when the request succeeded; both buttons are reset
                // afterwards in either case.
                if (flag) {
                    if (followed) {
                        followButton.setText("已关注");
                        followButton.setTextColor(ResUtils.getColor(R.color.gray));
                        followButton.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.colorAccent)});
                        followButton.setBackground(ResUtils.getDrawable(R.drawable.background_full_border_loading_button_gray));

                        toolbarFollowButton.setText("已关注");
                        toolbarFollowButton.setTextColor(ResUtils.getColor(R.color.gray));
                        toolbarFollowButton.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.loading_btn_red)});
                        toolbarFollowButton.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_loading_btn_white));
                    } else {
                        followButton.setText("+ 关注");
                        followButton.setTextColor(ResUtils.getColor(R.color.white));
                        followButton.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.white)});
                        followButton.setBackgroundColor(ResUtils.getColor(R.color.colorAccent));

                        toolbarFollowButton.setText("关注");
                        toolbarFollowButton.setTextColor(ResUtils.getColor(R.color.white));
                        toolbarFollowButton.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.white)});
                        toolbarFollowButton.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_loading_btn_red));
                    }
                }
                toolbarFollowButton.reset();
                followButton.reset();
            }
        };
        // Thin spinner, no width shrink while loading, restore enabled, spinner sized to the
        // label's text size, and the shared status listener attached.
        toolbarFollowButton.getLoadingDrawable().setStrokeWidth(3.0f);
        toolbarFollowButton.setEnableShrink(false)
                .setEnableRestore(true)
                .setLoadingSize((int)toolbarFollowButton.getTextSize())
                .setOnStatusChangedListener(listener);

        followButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                followButton.startLoading();
            }
        });

        // Same loading setup as the toolbar button, with the same shared listener.
        followButton.getLoadingDrawable().setStrokeWidth(3.0f);
        followButton.setEnableShrink(false)
                .setEnableRestore(true)
                .setLoadingSize((int)followButton.getTextSize())
                .setOnStatusChangedListener(listener);

        // Tapping the right-hand action text opens the full comment popup.
        actionRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentPopup();
            }
        });

    }

    private void sendComment(String content) {

        // The keyboard is hidden and the input cleared before the request; on failure the text is
        // put back so nothing typed is lost.
        hideSoftInput();
        commentInputLayout.setDetailCommentText("");
        ConsultCommentBean comment = new ConsultCommentBean();
        comment.setContent(content);
        // parentId "0" is what this screen sends for a top-level comment; replies in replyComment
        // carry the parent comment's id instead.
        comment.setParentId("0");
        comment.setPublishDate(Utils.getCurrentTime());
        // consultInfo must be loaded here, and onCommentSubmit only calls this method when
        // userInfo is non-null.
        comment.setInformationId(consultInfo.getId());
        // A blank user id or full name is sent as an empty string.
        comment.setUserId(StringUtils.isBlank(userInfo.getUserId()) ? "" : userInfo.getUserId());
        comment.setUserName(StringUtils.isBlank(userInfo.getFullName()) ? "" : userInfo.getFullName());
        HttpMsgWrapper.addComment(comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>() {
                    @Override
                    public void SUCCESS(String s) {
                        // The server's returned string becomes the comment's id when it is not
                        // blank; the comment is then added through the adapter and showContent
                        // replaces any empty state left from a list of zero comments.
                        if (!StringUtils.isBlank(s)) {
                            comment.setId(s);
                        }
                        commentAdapter.addComment(comment);
                        statusView.showContent();
                    }

                    @Override
                    public void ERROR_ID(String errorId) {
                        commentInputLayout.setDetailCommentText(content);
                        Toast.makeText(getContext(), "评论失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * isLike is the state the user just toggled to: true for a like, false for an unlike.
     */
    private void onLikeClick(boolean isLike){
        // Without a token the input bar's like image is set back to !isLike and the login prompt
        // is shown, so the icon does not keep a change that was never sent.
        if (TokenUtils.getToken()==null){
            commentInputLayout.setLikeImg(!isLike);
            showRequestDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.goto_login), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestDialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
            return;
        }
        Log.e(logTag, "likeOnclick: " + isLike);
        // With no article loaded there is no id to send, so the toggle is reverted in the same
        // way.
        if (consultInfo == null){
            commentInputLayout.setLikeImg(!isLike);
            return;
        }
        LikeEntity likeEntity = new LikeEntity();
        // The status sent is "0" for a like and "1" for an unlike, matching refreshConsultViews,
        // where "1" reads as not liked.
        if(isLike) {
            likeEntity.setLikesStatus("0");
        } else {
            likeEntity.setLikesStatus("1");
        }
        likeEntity.setInformationId(consultInfo.getId());
        likeEntity.setInformationType("" + 1);

        // The image is held at its old state until the server confirms; for example, liking an
        // unliked article keeps the unliked image, then on success switches to liked and adds one
        // to the count.
        commentInputLayout.setLikeImg(!isLike);

        HttpWrapper.getLectureinfomationLikes(likeEntity)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>() {
                    @Override
                    public void SUCCESS(String s) {
                        Log.e(logTag, "SUCCESS: " + s);
                        // Only a successful reply applies the new image and changes the shown
                        // count by one; a failure leaves the reverted image.
                        commentInputLayout.setLikeImg(isLike);
                        if (isLike){
                            commentInputLayout.setLikeNumPlusOne();
                        } else {
                            commentInputLayout.setLikeNumReduceOne();
                        }
                    }

                    @Override
                    public void ERROR_ID(String errorId) {

                    }
                });
    }

    /**
     * Makes the status bar translucent, adjusts the toolbar for it with StatusBarUtil, and wires
     * back, collect and the scroll-driven fade.
     */
    private void bindToolbar(){

        StatusBarUtils.translucent(getActivity());
        StatusBarUtil.adjustToolbar(getContext(),toolbar);
        toolbar.setBackground(ResUtils.getDrawable(R.drawable.consult_title_bg));

        toolbarBackView.setImageResource(R.drawable.icon_back_white);
        toolbarBackView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
               popToBack();
            }
        });

        // Reads collected, which refreshConsultViews must already have set for the icon to match
        // the article.
        toolbarRightImage.setImageResource(collected?R.drawable.collection_fill_white:R.drawable.collection_white);
        toolbarRightImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onCollectClick(v);
            }
        });

        // The fade listener and the author's avatar and name are set only when an article is
        // present.
        if (consultInfo!=null){
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                private int lastScrollY = 0;
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha is min(scrollY, h) / h while the last stored position is below h; with
                    // h = 400, scrollY 100 gives 0.25 and scrollY 600 is clamped to 400, giving
                    // 1.0.
                    int h = topLayout.getMeasuredHeight();
                    if (lastScrollY < h) {
                        scrollY = Math.min(h, scrollY);
                        toolbarCenterLayout.setAlpha(scrollY / (h * 1.0f));
                    }
                    // The clamped value is stored, so after reaching h the next event is skipped
                    // and stores its raw position; fading starts again once the position drops
                    // below h.
                    lastScrollY = scrollY;
                }
            });

            ImageLoader.get().loadImage(toolbarHeadImage, consultInfo.getHeadImage());
            toolbarFollowName.setText(consultInfo.getFullName());
        }
    }

    private void setupWebView(){
        // Handles full-screen content from the page (such as HTML5 video) by swapping the WebView
        // out of its parent for the custom view, and back again on hide.
        WebChromeClient webChromeClient = new WebChromeClient(){

            private View customView;
            private CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // If a custom view callback is already held, a second show request ends the
                // current custom view and returns without showing the new one.
                if (this.callback != null) {
                    this.callback.onCustomViewHidden();
                    this.callback = null;
                    return;
                }
                ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
                parent.addView(view);
                customView = view;
                this.callback = callback;

            }
            @Override
            public void onHideCustomView() {
                // With no custom view showing there is nothing to restore.
                if (customView == null) {
                    return;
                }
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }

                // The WebView goes back into the custom view's parent, and customView is cleared
                // so the next show request starts fresh.
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(webView);
                customView = null;
            }
        };

        WebSettings webSetting = webView.getSettings();
        // JavaScript and DOM storage are on for the article HTML; a text zoom of 100 keeps page
        // text at 100 percent whatever the system font scale.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Wide viewport with overview mode scales the page to fit the WebView's width.
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowFileAccess(false); // 禁止访问文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不加载缓存内容
        webSetting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21)
        {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(webChromeClient);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
    }

    private void refreshConsultViews(){
        // The author avatar loads only when the image URL is non-empty.
        if (consultInfo!=null&&!StringUtils.isEmpty(consultInfo.getHeadImage())){
           ImageLoader.get().loadImage(headImage,consultInfo.getHeadImage());
        }

        if (consultInfo!=null){
            // followStatus "1" gives followed = false; any other value, including empty or null,
            // gives true, which shows the followed style.
            if (!StringUtils.isEmpty(consultInfo.getFollowStatus())&&consultInfo.getFollowStatus().equals("1")){
                followed = false;
            } else {
                followed = true;
            }
        }

        // Sets the same two styles as the follow listener's onCompleted, so both places must
        // change together.
        if (followed) {
            followButton.setText("已关注");
            followButton.setTextColor(ResUtils.getColor(R.color.gray));
            followButton.setBackground(ResUtils.getDrawable(R.drawable.background_full_border_loading_button_gray));
            followButton.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.colorAccent)});

            toolbarFollowButton.setText("已关注");
            toolbarFollowButton.setTextColor(ResUtils.getColor(R.color.gray));
            toolbarFollowButton.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.loading_btn_red)});
            toolbarFollowButton.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_loading_btn_white));

        } else {
            followButton.setText("+ 关注");
            followButton.setTextColor(ResUtils.getColor(R.color.white));
            followButton.setBackgroundColor(ResUtils.getColor(R.color.colorAccent));
            followButton.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.white)});

            toolbarFollowButton.setText("+ 关注");
            toolbarFollowButton.setTextColor(ResUtils.getColor(R.color.white));
            toolbarFollowButton.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.white)});
            toolbarFollowButton.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_loading_btn_red));

        }

        // userInfo is read once here, so the login checks for comments and replies reflect the
        // preferences as they were when the article loaded.
        userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        // "1" means not liked yet
        boolean isLike = !StringUtils.isBlank(consultInfo.getLikesStatus()) && !consultInfo.getLikesStatus().equals("1");
        commentInputLayout.setLikeImg(isLike);

        // Same rule as the like state: blank or "1" means not collected, and any other value means
        // collected.
        if (StringUtils.isBlank(consultInfo.getCollectsStatus())){
            collected = false;
        } else {
            if (consultInfo.getCollectsStatus().equals("1")){
                collected = false;
            } else {
                collected = true;
            }
        }

        titleText.setText(consultInfo.getTitle());
        // With no video URL the HTML content is loaded as UTF-8 with a null base URL; otherwise
        // the video URL is loaded as the page.
        if (StringUtils.isBlank(consultInfo.getVideoUrl())){
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.loadDataWithBaseURL(null, consultInfo.getContent(), "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(consultInfo.getVideoUrl());
        }

        releaseName.setText("" + consultInfo.getFullName());
        titleType.setText(consultInfo.getInformationType());
        // The read count must be null or a decimal integer string; null shows as 0, while other
        // text makes Integer.parseInt throw.
        readNum.setText(String.format(getContext().getString(R.string.consult_read_num), consultInfo.getReadsNum()!=null?Integer.parseInt(consultInfo.getReadsNum()):0));
    }

    private void onCollectClick(final View v){

        // Without a token only the login prompt is shown and no request is sent.
        if (TokenUtils.getToken()==null){
            showRequestDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.goto_login), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestDialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
            return;
        }

        CollectionBean collectBean = new CollectionBean();
        // The status describes the current state: a collected article sends "1" and an uncollected
        // one sends "0".
        collectBean.setCollectsStatus(collected?"1":"0");
        collectBean.setInformationId(consultId);
        collectBean.setInformationType("1");

        HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.addOrCelCollection(collectBean),
                new HttpMsgWrapper.GetFdInfo<String>() {
                    @Override
                    public void success(String result) {
                        // The icon and toast are chosen from the state before the flip; for
                        // example, collected = false shows the filled icon and the success toast,
                        // then becomes true.
                        if (!collected) {
                            ((ImageView)v).setImageResource(R.drawable.collection_fill_white);
                            ToastUtils.showResource(R.string.collection_success);
                        } else {
                            ((ImageView)v).setImageResource(R.drawable.collection_white);
                            ToastUtils.showResource(R.string.collection_cancel);
                        }
                        collected = !collected;
                    }
                });

    }

    private void onCommentSearchEmpty(){

    }

    private void setupCommentList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The initial 5 is the same maximum show count that the popup's dismiss listener restores;
        // the adapter keeps this fragment's commentList.
        commentAdapter = new ConsultCommentItemAdapter<ConsultCommentBean>(5, getContext(), new LinearLayoutHelper(), commentList);
        commentAdapter.setCommentOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls along with the outer NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(commentAdapter);

    }

    private void setUpRefresh() {
        // Only pull-to-refresh is used; load-more stays disabled.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e(logTag, "onRefresh: ");
                // A refresh reloads the counts and the comment list, then closes the refresh
                // header after a fixed 2000 ms, reported as successful whether or not the requests
                // have finished.
                commentPage = 0;
                loadComments();
                refreshLayout.finishRefresh(2000, true, true);
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    private void loadComments(){
        // Two independent requests: the totals fill the like count in the page and in the input
        // bar and the collection total in followNum, and the list request replaces the comments.
        HttpMsgWrapper.getConsultTotalNum(consultId)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<ConsultTotalNumBean>() {
                    @Override
                    public void SUCCESS(ConsultTotalNumBean bean) {
                        likeNum.setText(String.format(getContext().getString(R.string.consult_likes_num, bean.getLikesTotal())));
                        commentInputLayout.setLikeNum(bean.getLikesTotal()+"");
                        followNum.setText(String.format(getContext().getString(R.string.consult_collection_num, bean.getCollectsTotal())));
                    }

                    @Override
                    public void ERROR_ID(String errorId) {

                    }
                });

        HttpMsgWrapper.getInformationCommentList(consultId)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<List<ConsultCommentBean>>() {
                    @Override
                    public void SUCCESS(List<ConsultCommentBean> list) {
                        // An empty result clears the comments from before and shows the empty
                        // state.
                        if (list.size() > 0) {
                            // A non-empty result replaces the list in place, sorts it newest
                            // first, and redraws the whole adapter.
                            commentList.clear();
                            commentList.addAll(list);
                            sortComments(commentList);
                            commentAdapter.notifyDataSetChanged();
                            statusView.showContent();
                        } else {
                            commentList.clear();
                            commentAdapter.notifyDataSetChanged();
                            statusView.showEmpty();
                        }
                    }

                    @Override
                    public void ERROR_ID(String errorId) {
                        // A failed request shows the empty state but leaves commentList as it was.
                        statusView.showEmpty();
                    }
                });
    }

    public void showCommentPopup() {
        // Dims the window to alpha 0.3 and sets the adapter's maximum show count to 0 while the
        // popup shows the full list; the popup's dismiss listener undoes both.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
        commentPopup.setData(commentList);
        commentAdapter.setMaxShowCount(0);
        commentPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Taps on a comment's content, name, comment button or release area all open the same reply
     * dialog for that comment.
     */
    @Override
    public void onContentClick(int position, ConsultCommentBean bean, Object entity) {
        showReplyDialog(bean);
    }

    @Override
    public void onNameClick(int position, ConsultCommentBean bean, Object entity) {
        showReplyDialog(bean);
    }

    @Override
    public void onCommentButtonClick(ConsultCommentBean bean, int position) {
        showReplyDialog(bean);
    }

    @Override
    public void onReleaseClick(ConsultCommentBean bean, int position) {
        showReplyDialog(bean);
    }

    @Override
    public void onLikeClick(ConsultCommentBean bean, SpecialButton specialButton, boolean isLike) {
        // A like on a single comment is only logged; no request is sent.
        Log.e(logTag, "setCommentIsLikeOnClick: " + isLike);
    }

    @Override
    public void onDeleteReply(ConsultCommentBean bean, ChildrenBean child) {
        deleteChildComment(child);
    }

    @Override
    public void onDeleteComment(ConsultCommentBean bean) {

        deleteComment(bean);
    }

    /**
     * Deletes a reply by its own id; on success removeReply is called with no argument, so the
     * adapter decides which reply row to remove.
     */
    private void deleteChildComment(ChildrenBean bean){
        HttpMsgWrapper.deleteComment(bean.getId())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>() {
                    @Override
                    public void SUCCESS(String s) {
                        commentAdapter.removeReply();
                    }

                    @Override
                    public void ERROR_ID(String errorId) {

                    }
                });
    }

    /**
     * Deletes a top-level comment by id; on success removeComment is called with no argument, so
     * the adapter decides which row to remove.
     */
    private void deleteComment(ConsultCommentBean bean){
        HttpMsgWrapper.deleteComment(bean.getId())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>() {
                    @Override
                    public void SUCCESS(String s) {
                        commentAdapter.removeComment();
                    }

                    @Override
                    public void ERROR_ID(String errorId) {

                    }
                });
    }

    /**
     * Builds a bottom sheet with a text field and a send button each time it is opened.
     */
    private void showReplyDialog(Object object) {

        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View commentView = LayoutInflater.from(getContext()).inflate(R.layout.custom_comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);

        // The send button gets a handler only for a ConsultCommentBean; for any other object the
        // dialog opens with no send action.
        if (object instanceof ConsultCommentBean) {
            ConsultCommentBean commentBean = (ConsultCommentBean) object;
            commentText.setHint("回复 " + commentBean.getUserName() + " 的评论:");
            bt_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is trimmed first; blank input shows a toast and keeps the dialog
                    // open, and anything else closes the dialog and sends the reply.
                    String content = commentText.getText().toString().trim();
                    if (!StringUtils.isBlank(content)) {
                        dialog.dismiss();
                        replyComment(content, commentBean);
                    } else {
                        Toast.makeText(getContext(), "回复内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // getContext().getColor needs API 23, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the button colour changes, from the untrimmed length: "ab" keeps the
                // default colour and "abc" switches to the highlight; the click handler still does
                // its own blank check.
                if (TextUtils.isEmpty(charSequence) || charSequence.length() <= 2) {
                    bt_comment.setBackgroundColor(getContext().getColor(R.color.btn_def_bg));
                } else {
                    bt_comment.setBackgroundColor(getContext().getColor(R.color.useredit_breedd_text_default));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dialog.show();
    }

    private void replyComment(String content, final ConsultCommentBean parentBean) {
        // userInfo must be non-null; otherwise only the login prompt is shown.
        if (userInfo == null) {
            showRequestDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.goto_login), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestDialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
            return;
        }

        // The reply is tied to the article and to its parent comment's id, with the same
        // empty-string fallback for a blank user id or name as top-level comments.
        final ChildrenBean child = new ChildrenBean();
        child.setContent(content);
        child.setInformationId(consultInfo.getId());
        child.setParentId(parentBean.getId());
        child.setUserId(StringUtils.isBlank(userInfo.getUserId()) ? "" : userInfo.getUserId());
        child.setUserName(StringUtils.isBlank(userInfo.getFullName()) ? "" : userInfo.getFullName());
        child.setPublishDate(Utils.getCurrentTime());
        HttpMsgWrapper.addCommentList(child)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<String>() {
                    @Override
                    public void SUCCESS(String s) {
                        if (!StringUtils.isBlank(s)) {
                            child.setId(s);
                        }
                        // The confirmed reply is inserted at index 0 of the parent's children,
                        // creating the list when the parent had none, so the newest reply comes
                        // first.
                        if (parentBean.getChildren() != null) {
                            parentBean.getChildren().add(0, child);
                        } else {
                            List<ChildrenBean> tmp = new ArrayList<>();
                            tmp.add(0, child);
                            parentBean.setChildren(tmp);
                        }
                        // With no comments a full redraw is used; otherwise every row from 0 to
                        // the list size is marked changed, because the row holding the parent is
                        // not tracked here.
                        if (commentList.size() == 0) {
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            commentAdapter.notifyItemRangeChanged(0, commentList.size());
                        }
                        Toast.makeText(getContext(), "回复成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void ERROR_ID(String errorId) {

                    }
                });
    }

    /**
     * Sorts in place, newest first, by publishDate parsed at minute precision.
     */
    public void sortComments(List<ConsultCommentBean> list) {
        // newest first
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ConsultCommentBean bean1 = (ConsultCommentBean) o1;
                ConsultCommentBean bean2 = (ConsultCommentBean) o2;
                // A new formatter is made for each comparison, and dates must match yyyy-MM-dd
                // HH:mm to parse.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date dt1 = simpleDateFormat.parse(bean1.getPublishDate());
                    Date dt2 = simpleDateFormat.parse(bean2.getPublishDate());
                    // A later time returns -1 so it sorts first; two comments in the same minute
                    // compare as 0, and Collections.sort keeps their existing order.
                    if (dt1.getTime() > dt2.getTime()) {
                        return -1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    // A date that cannot be parsed, including a null one, only prints the stack
                    // trace and compares as equal.
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

}
