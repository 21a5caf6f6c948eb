/*
 * Shows one disease warning's HTML content in a WebView. initArgs takes the DiseaseBean passed in
 * the arguments Bundle under "diseaseBean". initViews needs that bean: it styles the status and
 * title bars, configures the WebView and then loads the content as UTF-8 HTML.
 */
package com.melrivex.zgsc.fragment.diseaseWarning;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

@Page(name = "病害预警详情页")
public class DiseaseWarningDetailFragment
        extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webview;
    /**
     * Set by initArgs and null when no arguments came; initViews requires it to be non-null.
     */
    DiseaseBean diseaseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disease_warning_detail_layout;
    }

    @Override
    protected void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            diseaseBean = (DiseaseBean) bundle.getSerializable("diseaseBean");
        } else {
            diseaseBean = null;
        }
        super.initArgs();
    }

    @Override
    protected void initViews() {
        setupStatusBar();
        configWebSettings();
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // With a null base URL, the page has no origin against which to resolve relative links.
        webview.loadDataWithBaseURL(null, diseaseBean.getContent(), "text/html", "UTF-8", null);
    }

    private void configWebSettings() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Draws text at twice the normal size.
        webSettings.setTextZoom(200);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from API 21, hence the version check; compatibility mode
            // lets a secure page load some insecure content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The page may not read local files or content providers, and pages loaded from file URLs
        // may not reach other origins.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
    }

    private void setupStatusBar() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.consult_title_bg));
    }
}
