/*
 * Shows one market-information article and lets the reader follow its author, like it, collect it
 * and comment on it. initView sets up the WebView, requests the detail by marketInfoId, and
 * prepares the refresh layout, comment list and listeners before loading the totals and comments.
 * The detail callback fills marketBean and userInfo, and most later actions read them, so they
 * mostly wait until that response has arrived. Comments sit in one shared commentList that both
 * the inline RecyclerView adapter and the bottom CommentPopupWindow use; opening the popup sets
 * the adapter's max show count to 0, and closing it sets it back to 5. The follow state lives in
 * isFollowed, and both follow LoadingButtons share one status listener, so they always change
 * together.
 */
package com.melrivex.zgsc.fragment.maketconditions;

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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.melrivex.zgsc.bean.MarketConditionBean;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;
import com.melrivex.zgsc.bean.consulting.CollectionBean;
import com.melrivex.zgsc.bean.consulting.ConsultCommentBean;
import com.melrivex.zgsc.bean.consulting.ConsultTotalNumBean;
import com.melrivex.zgsc.bean.consulting.LikeEntity;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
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
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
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
 * 行情详情
 */
@Page(name = "MarketConditionsDetialFragment")
public class MarketConditionsDetialFragment extends BaseFragment implements ConsultCommentItemAdapter.CommentOnClickListener {

    /**
     * Stays null until the detail response arrives in loadMarketDetail; the follow, like and
     * toolbar code checks it for null before use.
     */
    MarketConditionBean marketBean;
    Toolbar toolbar; //头部标题栏
    ImageView toolbarBack;      //返回按钮
    ImageView toolbarRightIv;   //右侧的收藏按钮
    ImageView ivRight;   //右侧的分享按钮
    TextView ivLeft;
    TextView tvActionRight;
    RelativeLayout toolbarLayout;

    RelativeLayout topLayout;
    CircleImageView txImage;             //发布者的头像
    TextView releaseName;       //发布者名字
    TextView titleType;         //题目的类型，是重大政策还是早间资讯
    TextView tvTitle;           //文章题目
    TextView tvReadNum;         //阅读的人数
    TextView tvLikeNum;         //左侧点赞的人数
    TextView tvFollowNum;       //左侧收藏的人数

    RadiusImageView toolbarHeadIv;        //toolbar标题栏上显示头像的地方
    TextView toolbarFollowName;     //toolbar标题栏上显示的发布人的名字
    LoadingButton toolbarFollowStatus;  //toolbar右上角的关注按钮
    LoadingButton followBtn;            //第一屏准备的关注按钮，关注对象是该专栏作者

    /**
     * Read from the fragment arguments under key_market_info_id, with an empty string when there
     * are no arguments. The detail, totals, comment-list and collect requests all send this id.
     */
    private String marketInfoId;
    private ConsultCommentItemAdapter commentAdapter;
    CommentInputLayout commentInputLayout;          //底部的评论输入框
    /**
     * Built in setupListeners around commentAdapter, so initRecyclerView must create the adapter
     * before setupListeners runs.
     */
    private CommentPopupWindow commentPopup;        //底部评论的popupWindow
    /**
     * Loaded from SharedPrefUtil under pref_userinfo inside showMarketDetail. submitComment and
     * replyToComment are only reached when it is non-null, and a null value is treated as not
     * logged in.
     */
    private UserInfoEntity userInfo;
    /**
     * A boxed Boolean that showMarketDetail sets from followStatus. The follow request unboxes it
     * to choose the status it sends, and the success path flips it after a delay.
     */
    Boolean isFollowed;

    WebView webview;            //文本的整体内容

    /**
     * 加载状态页面
     */
    MultipleStatusView multipleStatusView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    NestedScrollView scrollView;
    RelativeLayout toolbarCenterLayout;
    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private String logTag = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.market_detail_layout;
    }

    @Override
    protected TitleBar getTitleBar() {
        // No TitleBar is supplied here; initToolbar sets up the toolbar fields by hand once the
        // detail has loaded.
        return null;
    }

    /**
     * Chooses both the collect icon and the status code that toggleCollect sends. showMarketDetail
     * sets it from collectsStatus, and a successful collect request flips it.
     */
    private boolean isCollected = false;
    /**
     * One list object shared by commentAdapter and, through setCommentList, by the popup. Loaders
     * change its contents in place and never replace the list itself.
     */
    private List<ConsultCommentBean> commentList = new ArrayList<>();


    @Override
    protected void initArguments() {
        Bundle args = getArguments();
        // A missing bundle and a missing key both leave marketInfoId as an empty string, never
        // null, so the requests below always get a string.
        if (args != null)
            marketInfoId = args.getString("key_market_info_id", "");
        else
            marketInfoId = "";
        // Runs after marketInfoId is set, so the id is ready before the base class continues.
        super.initArguments();

    }

    @Override
    protected void initView() {
        // Order matters. The WebView is configured before any content can be loaded into it.
        // loadMarketDetail only starts a request, and its callback fills the views later.
        // initRecyclerView must come before setupListeners because the popup is built around
        // commentAdapter. loadComments comes last because its callbacks write into commentAdapter
        // and multipleStatusView.
        initWebView();
        loadMarketDetail();
        initRefreshLayout();
        initRecyclerView();
        setupListeners();
        loadComments();
    }

    /**
     * 获取行情的详细信息
     */
    private void loadMarketDetail() {
        // The wrapper's success callback hands back an Object, which is cast to
        // MarketConditionBean. A different type would throw ClassCastException here.
        HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpWrapper.getSCHQInfoDetail(marketInfoId), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object data) {
                onDetailLoaded((MarketConditionBean) data);
            }

            // marketBean is assigned first because showMarketDetail reads it without checking it
            // again. initToolbar then sees a non-null bean, so it can attach the scroll fade and
            // load the author's head image.
            public void onDetailLoaded(MarketConditionBean data) {
                Log.e(logTag, "success: " + data.toString());
                marketBean = data;
                showMarketDetail();
                initToolbar();
            }
        });

    }

    /**
     * Wires the comment input, the popup dismiss handling and the two follow buttons. Both buttons
     * share one status listener, so a click on either starts the same request and restyles both.
     */
    private void setupListeners() {
        //设置评论框的输入
        commentInputLayout.setSearchOnClick(new CommentInputLayout.CommentInputListener() {
            @Override
            public void onCommentSubmit(String comment) {
                // userInfo stands in for the login state. Without it, the comment is not sent and
                // a dialog offers to open LoginFragment.
                if (userInfo != null)
                    submitComment(comment);
                else
                    showConfirmDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder), getContext().getString(R.string.cancel), getContext().getString(R.string.goto_login), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            openPage(LoginFragment.class);
                        }
                    });
            }

            @Override
            public void onShareClick() {
                onInputClick();
            }

            // isLiked is the state the input layout's like button has just switched to. toggleLike
            // first shows the old state again and only shows the new one after the server accepts
            // it.
            @Override
            public void onLikeChanged(SpecialButton likeBtn, boolean isLiked) {
                //提交点赞取消
                toggleLike(isLiked);
            }
        });

        //隐藏分享按钮
        commentInputLayout.setShareIsShow(false);

        //设置点击评论后需要的评论框
        commentPopup = new CommentPopupWindow(getActivity(), commentAdapter);
        // Undoes what onViewClicked did: the inline list goes back to showing at most 5 comments
        // and the window alpha goes back from 0.3 to 1.
        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                commentAdapter.setMaxShowCount(5);
                WindowManager.LayoutParams lp = getActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        //设置toolbar关注按钮的点击事件
        toolbarFollowStatus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The click only starts the loading animation. The follow request itself is sent
                // from onLoadingStart in the shared listener below.
                toolbarFollowStatus.startLoading();
            }
        });

        //设置第一屏准备的关注按钮的点击事件
        followBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                followBtn.startLoading();
            }
        });

        //设置大按钮的点击后的操作
        LoadingButton.OnStatusChangedListener loadingListener = new LoadingButton.OnStatusChangedListener() {
            // Both buttons register this same listener, so whichever button starts loading, the
            // request and the restyling cover both of them.
            @Override
            public void onLoadingStart() {
                UILog.dTag("LoadingButton", "onLoadingStart");


                // The detail has not loaded yet, so there is no author to follow, and the loading
                // state of both buttons is cancelled.
                if (marketBean == null) {
                    toolbarFollowStatus.cancelLoading();
                    followBtn.cancelLoading();
                    return;
                }
                // status carries the state being asked for. Example: isFollowed true sends "1", an
                // unfollow, and isFollowed false sends "0", a follow. followId is the creator id
                // from the detail.
                Map<String, String> postBody = new HashMap<>();
                postBody.put("followId", marketBean.getCreateBy());
                postBody.put("status", isFollowed ? "1" : "0");
                // The request runs on the io scheduler and its result is delivered on the main
                // thread. The error lambda is cast to OnError so that the ErrorInfo form of the
                // callback is used.
                HttpMsgWrapper.setfollowStatus(postBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> refreshAfterFollow(s),
                                (OnError) info -> onFollowError(info));
            }

            private void refreshAfterFollow(String s) throws Exception {
                // isFollowed flips inside the runnable, 800 ms after success, so when
                // completeLoading leads to onCompleted, that callback already sees the new follow
                // state.
                XUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFollowed = !isFollowed;
                        toolbarFollowStatus.completeLoading(true);
                        followBtn.completeLoading(true);

                    }

                }, 800);

            }

            // On failure isFollowed is left as it was, and both buttons complete with false.
            // onCompleted then skips the restyle and only resets them.
            private void onFollowError(ErrorInfo info) {
                toolbarFollowStatus.completeLoading(false);
                followBtn.completeLoading(false);
            }

            @Override
            public void onCompleted(boolean isSuccess) {
                UILog.dTag("LoadingButton", "onCompleted isSuccess: " + isSuccess + " isFollow:" + isFollowed);
                // Only a successful change restyles the buttons, using the already flipped
                // isFollowed. Followed gets gray text on a gray-bordered or white background, and
                // not followed gets white text on the accent or red background.
                if (isSuccess) {
                    if (isFollowed) {
                        followBtn.setText("已关注");
                        followBtn.setTextColor(ResUtils.getColor(R.color.gray));
                        followBtn.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.colorAccent)});
                        followBtn.setBackground(ResUtils.getDrawable(R.drawable.background_full_border_loading_button_gray));

                        toolbarFollowStatus.setText("已关注");
                        toolbarFollowStatus.setTextColor(ResUtils.getColor(R.color.gray));
                        toolbarFollowStatus.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.loading_btn_red)});
                        toolbarFollowStatus.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_loading_btn_white));
                    } else {
                        followBtn.setText("+ 关注");
                        followBtn.setTextColor(ResUtils.getColor(R.color.white));
                        followBtn.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.white)});
                        followBtn.setBackgroundColor(ResUtils.getColor(R.color.colorAccent));

                        toolbarFollowStatus.setText("关注");
                        toolbarFollowStatus.setTextColor(ResUtils.getColor(R.color.white));
                        toolbarFollowStatus.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.white)});
                        toolbarFollowStatus.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_loading_btn_red));
                    }
                }
                // Both buttons reset whether or not the request succeeded, so neither one stays in
                // its loading state.
                toolbarFollowStatus.resetState();
                followBtn.resetState();
            }

        };

        //设置第一屏中关注按钮的颜色等
        toolbarFollowStatus.getLoadingDrawable().setStrokeWidth(3.0F);
        // The button keeps its width while loading, restores itself afterwards, and its spinner is
        // sized from the text size in pixels cast to int, so the spinner matches the label height.
        toolbarFollowStatus.setEnableShrink(false)
                .setEnableRestore(true)
                .setLoadingSize((int) toolbarFollowStatus.getTextSize())
                .setOnStatusChangedListener(loadingListener);

        followBtn.getLoadingDrawable().setStrokeWidth(3.0F);
        followBtn.setEnableShrink(false)
                .setEnableRestore(true)
                .setLoadingSize((int) followBtn.getTextSize())
                .setOnStatusChangedListener(loadingListener);
    }

    /**
     * Called only when userInfo is non-null. Since userInfo is only read inside showMarketDetail,
     * which runs after marketBean is set, marketBean.getId() below is available.
     */
    private void submitComment(String comment) {
        /*提交评论*/
        hideSoftInput();
        // The input is cleared before the request goes out. ERROR_ID puts the same text back, so
        // nothing the user typed is lost when sending fails.
        commentInputLayout.setDetailCommentText("");
        ConsultCommentBean consultCommentBean = new ConsultCommentBean();
        consultCommentBean.setContent(comment);
        // A parentId of "0" marks a top-level comment. Replies made in replyToComment use the
        // parent comment's id instead.
        consultCommentBean.setParentId("0");
        consultCommentBean.setPublishDate(Utils.getCurrentTime());
        consultCommentBean.setInformationId(marketBean.getId());
        // When StringUtils.isEmpty reports the stored id or full name empty, an empty string is
        // sent in its place.
        if (StringUtils.isEmpty(userInfo.getUserId()))
            consultCommentBean.setUserId("");
        else
            consultCommentBean.setUserId(userInfo.getUserId());
        if (StringUtils.isEmpty(userInfo.getFullName()))
            consultCommentBean.setUserName("");
        else
            consultCommentBean.setUserName(userInfo.getFullName());

        // RxLife.asOnMain ties the subscription to this fragment and delivers results on the main
        // thread.
        HttpMsgWrapper.addComment(consultCommentBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {

                    @Override
                    public void SUCCESS(Object o) {
                        onCommentAdded((String) o);
                    }

                    public void onCommentAdded(String o) {
                        // The server's response string becomes the comment's id when it is
                        // non-empty. deleteComment later sends this id.
                        if (!StringUtils.isEmpty(o))
                            consultCommentBean.setId(o);

                        // The comment is only added to the list after the server accepts it.
                        // showContent then replaces an empty state that may be showing.
                        commentAdapter.addComment(consultCommentBean);

                        multipleStatusView.showContent();
                    }


                    @Override
                    public void ERROR_ID(String errorID) {
                        commentInputLayout.setDetailCommentText(comment);
                        Toast.makeText(getContext(), "评论失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 给行情信息点赞或者取消点赞
     *
     * @param liked
     */
    private void toggleLike(boolean liked) {
        // By the time this runs, the input layout has already switched its icon, so
        // setLikeImg(!liked) puts back the previous state before the login prompt opens.
        if (TokenUtils.getToken() == null) {
            commentInputLayout.setLikeImg(!liked);
            showConfirmDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder), getContext().getString(R.string.cancel), getContext().getString(R.string.goto_login), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    openPage(LoginFragment.class);
                }
            });
            return;
        }
        // With no detail there is no id to send, so the icon is set back to its old state and
        // nothing is requested.
        if (marketBean == null) {
            commentInputLayout.setLikeImg(!liked);
            return;
        }
        LikeEntity likeEntity = new LikeEntity();
        // liked true sends "0" and false sends "1". This is the reverse of how showMarketDetail
        // reads likesStatus, where "1" means not liked.
        if (liked) {
            likeEntity.setLikesStatus("0");
        } else {
            likeEntity.setLikesStatus("1");
        }
        likeEntity.setInformationId(marketBean.getId());
        likeEntity.setInformationType(String.valueOf(5));   //此处传5是表示行情信息的类型

        // The icon shows the old state while the request runs. Example: tapping to like gives
        // liked=true, the icon goes back to unliked, "0" is sent, and on success the icon shows
        // liked and the count goes up by one. On error it stays unliked.
        commentInputLayout.setLikeImg(!liked);
        HttpWrapper.getLectureinfomationLikes(likeEntity)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        onLikeResult((String) o);
                    }

                    public void onLikeResult(String o) {
                        Log.e(logTag, "SUCCESS: " + o);
                        commentInputLayout.setLikeImg(liked);
                        if (liked) {
                            commentInputLayout.setLikeNumPlusOne();
                        } else {
                            commentInputLayout.setLikeNumReduceOne();
                        }
                    }

                    @Override
                    public void ERROR_ID(String errorID) {
                    }
                });
    }

    /**
     * Runs only from the detail callback. It makes the status bar translucent, pads the toolbar
     * below it, and wires back and collect. The collect icon comes from isCollected, which
     * showMarketDetail has just set.
     */
    private void initToolbar() {
        StatusBarUtils.translucent(getActivity());
        StatusBarUtil.setToolbarPadding(getContext(), toolbar);
        toolbar.setBackground(ResUtils.getDrawable(R.drawable.consult_title_bg));
        toolbarBack.setImageResource(R.drawable.icon_back_white);
        toolbarBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popToBack();
            }
        });
        toolbarRightIv.setImageResource(isCollected ? R.drawable.collection_fill_white : R.drawable.collection_white);
        toolbarRightIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toggleCollect(v);
            }
        });
        if (marketBean != null) {
            // Fades toolbarCenterLayout in over the height of topLayout. Example: with a height of
            // 400, scrollY 100 gives alpha 0.25, and scrollY 600 is clamped to 400, which gives 1.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                private int lastScrollY = 0;

                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    final int maxDist = topLayout.getMeasuredHeight();

                    // After a clamped scroll reaches maxDist, lastScrollY equals it and the next
                    // event only records the position, so fading resumes one event later. If
                    // topLayout measures 0, lastScrollY starts at 0, which is not below it, so the
                    // alpha is never changed.
                    if (lastScrollY < maxDist) {
                        scrollY = Math.min(maxDist, scrollY);
                        float alpha = scrollY / (maxDist * 1f);
                        toolbarCenterLayout.setAlpha(alpha);
                    }
                    lastScrollY = scrollY;
                }
            });

            ImageLoader.get().loadImage(toolbarHeadIv, marketBean.getHeadImage());
            toolbarFollowName.setText(marketBean.getFullName());
        }
    }

    private void initWebView() {
        //  声明WebSettings子类
        WebSettings webSettings = webview.getSettings();

        // Handles full-screen content from the page by swapping it into the WebView's parent in
        // place of the WebView, then reversing the swap on hide. customViewCallback and customView
        // hold that shared state.
        WebChromeClient webChromeClient = new WebChromeClient() {
            private CustomViewCallback customViewCallback;
            private View customView;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // If a custom view is already shown, a second show request does not show anything
                // new. It only reports the current view hidden and clears the callback, and
                // customView stays in the layout.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                    return;
                }
                // The WebView's parent must be a ViewGroup. The custom view is appended at the end
                // of that parent, not at the WebView's old index.
                ViewGroup viewGroup = (ViewGroup) webview.getParent();
                viewGroup.removeView(webview);
                viewGroup.addView(view);
                customView = view;
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                // Does nothing unless a custom view is shown. It restores the WebView into
                // whatever parent now holds the custom view.
                if ((this.customView != null)) {
                    if (this.customViewCallback != null) {
                        this.customViewCallback.onCustomViewHidden();
                        this.customViewCallback = null;
                    }
                    ViewGroup viewGroup = ((ViewGroup) customView.getParent());
                    viewGroup.removeView(customView);
                    viewGroup.addView(webview);
                    customView = null;
                }
            }
        };

        //设置WebSettings的属性
        // 步骤2：根据需求设置WebSettings属性
        //2.1 支持JS
        webSettings.setJavaScriptEnabled(true);
        //2.2 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        //2.3 固定文字缩放比例
        webSettings.setTextZoom(100);
        // api21后，默认是不支持混合网络资源的，这样设置之后，MixedContentMode在5.0以上允许了Http与Https混合模式；
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //2.4 设置自适应屏幕，与setLoadWithOverviewMode合用
        webSettings.setUseWideViewPort(true);
        //2.5 允许访问文件
        webSettings.setAllowFileAccess(true);
        //2.6 设置是否使用view的缩放功能
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        //2.7 关掉缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //2.8 加载网络图片
        webSettings.setBlockNetworkImage(false);
        // api21后，默认是不支持混合网络资源的，这样设置之后，MixedContentMode在5.0以上允许了Http与Https混合模式；
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Only this chrome client gets the full-screen callbacks. The plain WebViewClient below
        // keeps page navigation inside this WebView.
        webview.setWebChromeClient(webChromeClient);

        // 步骤3：创建WebViewClient
        WebViewClient webViewClient = new WebViewClient();

        // 步骤4:设置WebViewClient
        webview.setWebViewClient(webViewClient);
    }

    /**
     * 显示详情
     */
    private void showMarketDetail() {
        // The head image is loaded only for a non-blank URL, so a blank value leaves the view's
        // current image in place.
        if (marketBean != null && !StringUtils.isBlank(marketBean.getHeadImage()))
            ImageLoader.get().loadImage(txImage, marketBean.getHeadImage());
        if (marketBean != null) {
            // A followStatus of "0" means followed (the code sent to follow); "1" or a blank one
            // means not. isFollowed is only assigned when marketBean is non-null, and the check
            // just below unboxes it, so this method must run after marketBean is set.
            isFollowed = "0".equals(marketBean.getFollowStatus());
        }
        if (isFollowed) {
            followBtn.setText("已关注");
            followBtn.setTextColor(ResUtils.getColor(R.color.gray));
            followBtn.setBackground(ResUtils.getDrawable(R.drawable.background_full_border_loading_button_gray));
            followBtn.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.colorAccent)});

            toolbarFollowStatus.setText("已关注");
            toolbarFollowStatus.setTextColor(ResUtils.getColor(R.color.gray));
            toolbarFollowStatus.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.loading_btn_red)});
            toolbarFollowStatus.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_loading_btn_white));
        } else {
            followBtn.setText("+ 关注");
            followBtn.setTextColor(ResUtils.getColor(R.color.white));
            followBtn.setBackgroundColor(ResUtils.getColor(R.color.colorAccent));
            followBtn.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.white)});

            toolbarFollowStatus.setText("+ 关注");
            toolbarFollowStatus.setTextColor(ResUtils.getColor(R.color.white));
            toolbarFollowStatus.getLoadingDrawable().setColorSchemeColors(new int[]{ResUtils.getColor(R.color.white)});
            toolbarFollowStatus.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_loading_btn_red));
        }
        // This is the only place userInfo is read, so comments and replies stay disabled until the
        // detail has loaded and a stored user object exists.
        userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");

        // An empty likesStatus or "1" means not liked, and any other value, for example "0", means
        // liked. collectsStatus is read the same way just below to set isCollected.
        boolean isLiked = StringUtils.isEmpty(marketBean.getLikesStatus()) ? false : marketBean.getLikesStatus().equals("1") ? false : true;
        commentInputLayout.setLikeImg(isLiked);
        //根据收藏信息设置收藏的状态
        if (StringUtils.isEmpty(marketBean.getCollectsStatus()))
            isCollected = false;
        else if (marketBean.getCollectsStatus().equals("1"))
            isCollected = false;
        else
            isCollected = true;
//加载webview的信息
        if (StringUtils.isEmpty(marketBean.getVideoUrl())) {
            // Without a video URL, the HTML content is loaded as UTF-8 with a null base URL.
            // Otherwise the WebView navigates to the video URL, and the content field is not
            // shown.
            webview.getSettings().setDefaultTextEncodingName("UTF-8");
            webview.loadDataWithBaseURL(null, marketBean.getContent(), "text/html", "UTF-8", null);
        } else {
            webview.loadUrl(marketBean.getVideoUrl());
        }
        tvTitle.setText(marketBean.getTitle());
        releaseName.setText("" + marketBean.getFullName());// "文章发布者名字"
        titleType.setText(marketBean.getTypeName());    //设置文章类型// "行业动态"
        // A null reads count shows as 0. Any other value goes through Integer.parseInt, so it must
        // be a plain integer string or parsing throws NumberFormatException.
        tvReadNum.setText(String.format(getContext().getString(R.string.consult_read_num), marketBean.getReadsNum() != null ? Integer.parseInt(marketBean.getReadsNum()) : 0));// "阅读3.4万"

    }

    /**
     * 收藏按钮的点击事件
     *
     * @param v
     */
    private void toggleCollect(View v) {
        // Without a token nothing is sent, and a dialog offers to open LoginFragment.
        if (TokenUtils.getToken() == null) {
            showConfirmDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder), getContext().getString(R.string.cancel), getContext().getString(R.string.goto_login), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    openPage(LoginFragment.class);
                }
            });
            return;
        }
        CollectionBean collectionBean = new CollectionBean();
        // Uncollected sends "0" to collect and collected sends "1" to cancel. The id comes from
        // marketInfoId, not from marketBean, so this does not wait for the detail.
        collectionBean.setCollectsStatus(!isCollected ? "0" : "1");
        collectionBean.setInformationId(marketInfoId);
        collectionBean.setInformationType("5");
        HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.addOrCelCollection(collectionBean), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object data) {
                onCollectResult((String) data);
            }

            public void onCollectResult(String result) {
                // The icon and toast are chosen from the state before the request, and
                // isFollowed-style flipping of isCollected happens only afterwards, on success. A
                // failed request leaves both unchanged.
                if (!isCollected) {
                    ((ImageView) v).setImageResource(R.drawable.collection_fill_white);
                    ToastUtils.showResource(R.string.collection_success);
                } else {
                    ((ImageView) v).setImageResource(R.drawable.collection_white);
                    ToastUtils.showResource(R.string.collection_cancel);
                }
                isCollected = !isCollected;
            }
        });
    }

    /**
     * 初始化评论列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The fragment registers itself for item clicks, so the content, name, comment, like and
        // delete callbacks below receive them.
        commentAdapter = new ConsultCommentItemAdapter(5, getContext(), new LinearLayoutHelper(), commentList);
        commentAdapter.setCommentOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls as part of the surrounding
        // NestedScrollView instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(commentAdapter);
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled; load-more is off, so comments always arrive as one full
        // list.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e(logTag, "onRefresh: ");
                commentPage = 0;
                loadComments();
                // The refresh indicator closes after 2000 ms no matter when the reloaded totals
                // and comments arrive.
                refreshLayout.finishRefresh(2000, true, true);
            }
        });
    }

    private int commentPage = 0;

    /**
     * Sends two independent requests, one for the like and collect totals and one for the comment
     * list, and their callbacks may arrive in either order.
     */
    @SuppressLint("StringFormatMatches")
    private void loadComments() {
        /*拿点赞和收藏总数*/
        HttpMsgWrapper.getConsultTotalNum(marketInfoId)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        showTotalNum((ConsultTotalNumBean) o);
                    }

                    public void showTotalNum(ConsultTotalNumBean data) {
                        // getString with the total as an argument does the formatting itself;
                        // String.format then receives that finished text.
                        tvLikeNum.setText(String.format(getContext().getString(R.string.consult_likes_num, data.getLikesTotal())));
                        // Seeds the input layout's like count, so the +1 and −1 changes in
                        // toggleLike start from the server total.
                        commentInputLayout.setLikeNum("" + data.getLikesTotal());
                        tvFollowNum.setText(String.format(getContext().getString(R.string.consult_collection_num, data.getCollectsTotal())));

                    }

                    @Override
                    public void ERROR_ID(String errorID) {

                    }
                });

        HttpMsgWrapper.getInformationCommentList(marketInfoId)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        onCommentsLoaded((List<ConsultCommentBean>) o);
                    }

                    @Override
                    public void ERROR_ID(String errorID) {
                        // A failed list request shows the empty state but leaves commentList as it
                        // was.
                        multipleStatusView.showEmpty();
                    }

                    public void onCommentsLoaded(List<ConsultCommentBean> list) {
                        // An empty result clears the comments from before and shows the empty
                        // state.
                        if (list.size() > 0) {
                            // The contents are replaced in place, because the adapter and the
                            // popup hold this same list object, then sorted newest first before
                            // the adapter is notified.
                            commentList.clear();
                            commentList.addAll(list);
                            sortComments(commentList);
                            commentAdapter.notifyDataSetChanged();
                            multipleStatusView.showContent();
                        } else {
                            commentList.clear();
                            commentAdapter.notifyDataSetChanged();
                            multipleStatusView.showEmpty();
                        }
                    }
                });

    }


    /**
     * 显示弹窗评论的详细信息，其中包括的信息有：所有评论，每条评论的点赞回复
     */
    @OnClick
    public void onViewClicked() {
        /*点击评论弹出详细评论*/
        // 改变窗口的背景色以突出显示popupWindow
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        // The window is dimmed to 0.3 and the adapter's limit is set to 0 before the popup opens.
        // The dismiss listener from setupListeners later restores 1 and 5.
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
        commentPopup.setCommentList(commentList);
        commentAdapter.setMaxShowCount(0);
        commentPopup.showAtLocation(getView(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Content, name, comment-button and release clicks all open the same reply dialog for the
     * comment that was clicked.
     */
    @Override
    public void onContentClick(int position, ConsultCommentBean list_item, Object itemObject) {
        showReplyDialog(list_item);
    }

    @Override
    public void onNameClick(int position, ConsultCommentBean list_item, Object itemObject) {
        showReplyDialog(list_item);
    }

    @Override
    public void onCommentButtonClick(ConsultCommentBean list_item, int position) {
        showReplyDialog(list_item);
    }

    @Override
    public void onReleaseClick(ConsultCommentBean list_item, int position) {
        showReplyDialog(list_item);
    }

    @Override
    public void onLikeClick(ConsultCommentBean comment_item, SpecialButton likeBtn, boolean isLiked) {
        // A like on a single comment is only logged; no request is sent.
        Log.e(logTag, "setCommentIsLikeOnClick: " + isLiked);
    }

    @Override
    public void onDeleteReply(ConsultCommentBean list_item, ChildrenBean item) {
        // Replies and top-level comments both go through HttpMsgWrapper.deleteComment with the
        // item's id.
        deleteChildComment(item);
    }

    @Override
    public void onDeleteComment(ConsultCommentBean list_item) {
        deleteComment(list_item);
    }

    /**
     * 发送删除回复的请求
     *
     * @param item
     */
    private void deleteChildComment(ChildrenBean item) {
        HttpMsgWrapper.deleteComment(item.getId())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        onChildDeleted((String) o);
                    }

                    public void onChildDeleted(String o) {
                        // The adapter is only changed after the server reports success. A failed
                        // request leaves the list untouched.
                        commentAdapter.removeReply();
                    }

                    @Override
                    public void ERROR_ID(String errorID) {
                    }
                });
    }

    /**
     * 发送删除评论主体的请求
     *
     * @param list_item
     */
    private void deleteComment(ConsultCommentBean list_item) {
        HttpMsgWrapper.deleteComment(list_item.getId())
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        onCommentDeleted((String) o);
                    }

                    public void onCommentDeleted(String o) {
                        // As with replies, the comment is removed from the adapter only once the
                        // server confirms the delete.
                        commentAdapter.removeComment();
                    }

                    @Override
                    public void ERROR_ID(String errorID) {
                    }
                });
    }


    /**
     * 详细评论中的回复评论功能
     */
    private void showReplyDialog(Object list_item) {
        // 创建BottomSheetDialog
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        // Inflated with a null parent because BottomSheetDialog supplies the container through
        // setContentView.
        View content = LayoutInflater.from(getContext())
                .inflate(R.layout.custom_comment_dialog_layout, null);
        EditText commentEdit = content.findViewById(R.id.dialog_comment_et);
        Button commentBt = content.findViewById(R.id.dialog_comment_bt);

        dialog.setContentView(content);
        //回复主体评论
        if (list_item instanceof ConsultCommentBean) {
            // Only a ConsultCommentBean gets a send handler. Any other item type opens a dialog
            // whose button has no listener attached.
            ConsultCommentBean main_item = (ConsultCommentBean) list_item;
            commentEdit.setHint("回复 " + main_item.getUserName() + " 的评论" + ":");
            commentBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = commentEdit.getText().toString().trim();
                    if (!StringUtils.isEmpty(s)) {
                        dialog.dismiss();
                        replyToComment(s, main_item);
                    } else {
                        Toast.makeText(getContext(), "回复内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


        // 添加监听
        commentEdit.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is highlighted only for more than 2 characters, but sending only
                // needs non-empty trimmed text. Example: "ab" can be sent while the button keeps
                // its default color. Context.getColor needs API 23, which is what the annotation
                // marks.
                if (!com.xuexiang.xrouter.utils.TextUtils.isEmpty(s) && s.length() > 2) {
                    commentBt.setBackgroundColor(getContext().getColor(R.color.useredit_breedd_text_default));
                } else {
                    commentBt.setBackgroundColor(getContext().getColor(R.color.btn_def_bg));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialog.show();
    }

    /**
     * 发送回复评论的请求
     *
     * @param s
     */
    private void replyToComment(String s, ConsultCommentBean parent_item) {
        // When userInfo is null, the dialog closes and opens the login page, like the other
        // login prompts.
        if (userInfo == null) {
            showConfirmDialog(getString(R.string.tips_authentication_failed), getString(R.string.title_reminder), getContext().getString(R.string.cancel), getContext().getString(R.string.goto_login), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    openPage(LoginFragment.class);
                }
            });
            return;
        }
        ChildrenBean childrenBean = new ChildrenBean();
        childrenBean.setContent(s);
        // marketBean is safe to read here because a non-null userInfo is only set in
        // showMarketDetail, after marketBean.
        childrenBean.setInformationId(marketBean.getId());
        //专栏的评论是父类的评论
        childrenBean.setParentId(parent_item.getId());
        // As in submitComment, an id or name that StringUtils.isEmpty reports empty is sent as an
        // empty string.
        if (StringUtils.isEmpty(userInfo.getUserId()))
            childrenBean.setUserId("");
        else
            childrenBean.setUserId(userInfo.getUserId());
        if (StringUtils.isEmpty(userInfo.getFullName()))
            childrenBean.setUserName("");
        else
            childrenBean.setUserName(userInfo.getFullName());
        childrenBean.setPublishDate(Utils.getCurrentTime());
        HttpMsgWrapper.addCommentList(childrenBean)
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver() {
                    @Override
                    public void SUCCESS(Object o) {
                        onReplyAdded((String) o);
                    }

                    public void onReplyAdded(String o) {
                        if (!StringUtils.isEmpty(o))
                            childrenBean.setId(o);

                        // The reply goes in at index 0 of the parent's children, newest first, and
                        // the list is created when the parent has none.
                        if (parent_item.getChildren() == null) {
                            List<ChildrenBean> list = new ArrayList<>();
                            list.add(0, childrenBean);
                            parent_item.setChildren(list);
                        } else {
                            parent_item.getChildren().add(0, childrenBean);
                        }
                        // An empty list gets a full reset. Otherwise every current row is redrawn,
                        // because the reply's row position is not tracked here.
                        if (commentList.size() == 0)
                            commentAdapter.notifyDataSetChanged();
                        else
                            commentAdapter.notifyItemRangeChanged(0, commentList.size());
                        Toast.makeText(getContext(), "回复成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void ERROR_ID(String errorID) {
                    }
                });
    }


    /**
     * 留言的排序，按照时间排序
     *
     * @param list 留言主体列表
     */
    public void sortComments(List<ConsultCommentBean> list) {
        //把发布时间晚的放到最前面
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByDate((ConsultCommentBean) o1, (ConsultCommentBean) o2);
            }

            // Newest first: a later publish time returns -1, so it sorts ahead. The pattern has
            // minute precision, and parse reads from the start of the string, so comments in the
            // same minute compare as 0. A parse failure or a null date is caught and also returns
            // 0.
            private int compareByDate(ConsultCommentBean o1, ConsultCommentBean o2) {
                String pattern = "yyyy-MM-dd HH:mm";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                // 时间降序
                try {
                    Date today = sdf.parse(o1.getPublishDate());
                    Date date = sdf.parse(o2.getPublishDate());
                    if (today.getTime() > date.getTime()) {
                        return -1;
                    } else if (today.getTime() < date.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }


    /**
     * Share clicks from the comment input are forwarded here, and setupListeners hides that share
     * button.
     */
    private void onInputClick() {
    }
}
