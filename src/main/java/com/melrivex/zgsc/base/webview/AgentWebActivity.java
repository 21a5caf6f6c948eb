/*
 * Builds a WebView in code as the whole screen and enables JavaScript in it. It then reads the
 * title and url from the starting intent under KEY_TITLE and KEY_URL.
 */
package com.melrivex.zgsc.base.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 网页界面：显示传入的标题与链接
 */
public class AgentWebActivity extends AppCompatActivity {
    public static final String KEY_TITLE = "com.xuexiang.xuidemo.base.webview.title";
    public static final String KEY_URL = "com.xuexiang.xuidemo.base.webview.key_url";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // Missing extras are skipped: without a title the default one stays, and without a url the
        // page stays blank.
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
