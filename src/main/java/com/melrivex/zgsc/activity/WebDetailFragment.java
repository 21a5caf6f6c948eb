/*
 * Loads one URL into a WebView, read from the arguments under KEY_URL. initArgs stores the URL,
 * and initView configures the WebView and loads it. onFragmentKeyDown lets the hosting activity
 * send the back key into web history. Fullscreen video swaps the WebView out of its parent for the
 * player view, then swaps it back.
 */
package com.melrivex.zgsc.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.base.webview.FragmentKeyDown;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class WebDetailFragment extends BaseFragment implements FragmentKeyDown {

    private static final String TAG = "WebDetailFragment";

    public static final String KEY_URL = "com.melrivex.zgsc.base.webview.key_url";

    private String url;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_detail;
    }

    /**
     * 实例化web视图
     */
    public static WebDetailFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        // Wraps the URL in a Bundle so that initArgs reads it back from the arguments.
        return newInstance(args);
    }

    public static WebDetailFragment newInstance(Bundle args) {
        WebDetailFragment fragment = new WebDetailFragment();
        // A null bundle leaves the arguments unset, so url stays null and no page is loaded.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString(KEY_URL);
        }
    }

    @Override
    protected void initView() {
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        WebChromeClient wvcc = new WebChromeClient() {
            private View customView;
            private CustomViewCallback customViewCallback;

            /**
             * 播放网络视频时全屏会被调用的方法
             */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // 如果一个视图已经存在，那么立刻终止
                if (customView != null) {
                    // Only one custom view is shown at a time; a second request is dismissed at
                    // once through its own callback.
                    callback.onCustomViewHidden();
                    return;
                }
                // The video view takes the WebView's place in the same parent until
                // onHideCustomView swaps them back.
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
                parent.addView(view);
                customView = view;
                customViewCallback = callback;
            }

            /**
             * 视频播放退出全屏会被调用的
             */
            @Override
            public void onHideCustomView() {
                if (customView == null) {
                    return;
                }
                // The callback is told the view is hidden and is then forgotten, so it is not
                // notified twice.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(mWebView);
                customView = null;
            }

        };


        WebSettings webSettings = mWebView.getSettings();
        //打开js支持
        webSettings.setJavaScriptEnabled(true);
        //设置适应Html5 重要的东西
        webSettings.setDomStorageEnabled(true);
        // Text zoom is fixed at 100 percent, so page text keeps its designed size whatever the
        // system font-size setting.
        webSettings.setTextZoom(100);
        // Wide viewport together with overview mode lays the page out at its own viewport width
        // and zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);           //允许访问文件
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // No cache is used, so every load fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setBlockNetworkImage(false);        //解决图片不显示
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebChromeClient(wvcc);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        WebViewClient wvc = new WebViewClient();
        mWebView.setWebViewClient(wvc);

        // When StringUtils reports url as empty, nothing is loaded.
        if (!StringUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes back one page and consumes the key; any other case returns false,
        // so the activity handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
