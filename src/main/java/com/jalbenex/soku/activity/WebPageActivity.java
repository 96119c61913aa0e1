/*
 * Opens a page given by the caller in a WebView with JavaScript and DOM storage enabled, a
 * progress bar, and a title from the intent. Callers build the intent with getIntentToMe, whose
 * two overloads take the title either as text or as a string resource. The back key steps back
 * through page history before leaving the screen, and onDestroy releases the WebView.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;

/**
 * 应用内打开一个网页：标题由调用方给出（文字或字符串资源），返回键先退网页历史。
 */
public class WebPageActivity extends PPBaseActivity {
    /**
     * These keys are shared by getIntentToMe and onCreate, so both must use the same strings.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    TextView tvTitle;
    ProgressBar pbLoading;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        webView = (WebView) findViewById(R.id.web_view);

        tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The wide viewport and overview mode together lay the page out at its own width, then
        // zoom out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页面内的链接继续在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl makes every link open in this same WebView rather
                // than being handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbLoading.setProgress(newProgress);
                // The bar is updated on every step and is hidden only at 100.
                pbLoading.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the screen only when there is no page history left or the WebView is gone.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public static Intent getIntentToMe(Context context, String title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * 标题用字符串资源
     */
    public static Intent getIntentToMe(Context context, int titleRes, String url) {
        // The resource is resolved here, so the intent always carries plain text and onCreate
        // reads it the same way either way.
        return getIntentToMe(context, context.getString(titleRes), url);
    }
}
