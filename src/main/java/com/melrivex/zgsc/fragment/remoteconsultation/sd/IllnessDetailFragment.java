/*
 * Shows one illness: it reads an illness id from the arguments, fetches the illness record and
 * renders its HTML description in a WebView, with the illness name as the toolbar title. initView
 * configures the WebView before starting the request, so settings and clients are in place when
 * the HTML arrives. The WebChromeClient swaps the WebView for a page-supplied full-screen view
 * inside the same parent, and swaps it back when that view is hidden. A failed request only shows
 * a toast.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.sd;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ZdIllnessEntity;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.List;

/**
 * 自诊疾病详情fragment
 */
@Page(name = "自助诊断疾病详情")
public class IllnessDetailFragment extends BaseFragment {

    private static final String TAG = "IllnessDetailFragment";

    TextView tvTitle;
    TextView tvType;
    WebView mWebView;
    private int illnessId;

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when the key is absent, so a missing id requests illness 0.
            illnessId = bundle.getInt("ILLNESS_Id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disease_detail;
    }

    @Override
    protected void initView() {
        //设置Toolbar透明
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        // websettings的基本设置
        loadDevices();
        returnSelection();
    }

    /**
     * 根据疾病ID获取疾病详情
     */
    private void returnSelection() {
        YchzHttpWrapper.getZdIllness(illnessId)
                .as(RxLife.asOnMain(this))
                .subscribe(this::showDetail, (OnError) this::onLoadError);

    }

    private void showDetail(List<ZdIllnessEntity> list) throws Exception {
        // Only the first record is used, and an empty result leaves the title and page unchanged
        // with no message. The description is loaded as HTML text with a null base URL, so
        // relative links in it have no base to resolve against.
        if (!ListUtils.isEmpty(list)) {
            titleBar.setTitle(list.get(0).getIllnessName());
            mWebView.loadDataWithBaseURL(null, list.get(0).getDescribe(), "text/html", "utf-8", null);
        }
    }

    private void onLoadError(ErrorInfo errorInfo) {
        // The check skips the toast when the fragment is no longer attached to a context.
        if (getContext() != null) {
            Toast.makeText(getContext(), "疾病详情加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadDevices() {

        WebChromeClient webChromeClient = new WebChromeClient() {
            // These hold the callback and view of the full-screen view currently shown, or null
            // while the WebView is in place.
            private CustomViewCallback customViewCallback;
            private View customView;
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second show request while one is active only dismisses the current one through
                // its callback and returns without swapping views.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                    return;
                }
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
                parent.addView(view);
                customView = view;
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                if (customView != null) {
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }
                    // The custom view's current parent is used, so the WebView goes back where the
                    // custom view was placed.
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(mWebView);
                    customView = null;
                }
            }
        };

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//让WebView支持可以执行JavaScript的动作
        webSettings.setDomStorageEnabled(true);
        // Text zoom is a percentage, so 200 draws text at twice its default size.
        webSettings.setTextZoom(200);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setAllowFileAccess(true);//开启允许访问文件
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);//WebView关闭webview中缓存
        webSettings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(webChromeClient);
        // A plain WebViewClient makes link navigation load inside this WebView rather than being
        // handed to another app.
        WebViewClient webViewClient = new WebViewClient();
        mWebView.setWebViewClient(webViewClient);
    }
}
