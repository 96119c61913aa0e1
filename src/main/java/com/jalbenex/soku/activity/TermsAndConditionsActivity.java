/*
 * Shows the service terms page from Constant.URL_TERMS in a WebView, with a spinner that hides
 * once loading reaches 100. Because a plain WebViewClient is set, link clicks stay inside this
 * view. onDestroy tears the WebView down.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;

/**
 * 服务条款：下单和报名支付前可以查看的服务协议网页。
 */
public class TermsAndConditionsActivity extends PPBaseActivity {

    WebView webView;
    ProgressBar pbLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        webView = (WebView) findViewById(R.id.web_view);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value under 100 shows the spinner again, so each new page load brings it
                // back.
                pbLoading.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(Constant.URL_TERMS);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and then nulled, so nothing can keep
        // using it.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
