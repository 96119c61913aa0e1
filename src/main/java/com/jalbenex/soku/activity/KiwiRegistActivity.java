/*
 * Shows a registration web page inside a WebView and closes itself once navigation reaches a login
 * page. onCreate binds the view, tunes the viewport and zoom settings to the screen density, keeps
 * every link inside the same WebView, and loads a fixed start page. onDestroy tears the WebView
 * down and drops the reference.
 */
package com.jalbenex.soku.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;

public class KiwiRegistActivity extends PPBaseActivity {
    /**
     * KiwiRegistActivity_ViewBinding fills this during ButterKnife.bind. It is null before that
     * call and after onDestroy.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiwi_regist);
        // Must run before any use of webView, because the binding is what assigns it. The layout
        // must contain R.id.web_view or binding throws.
        ButterKnife.bind(this);
        webView.setVisibility(View.VISIBLE);
        WebSettings setting = webView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Wide viewport together with overview mode lets a page that declares its own viewport
        // width open zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Only the 120, 160 and 240 dpi densities pick a zoom level. Any other density, such as
        // 320 or 480, keeps the WebView's default zoom.
        if (mDensity == 120) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link clicks in this WebView
                // instead of handing them to another app, so onPageStarted sees each navigation.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reads the url argument of the page being started; a match ends the activity.
                if (url != null && url.startsWith("https://passport.skykiwi.com/v1/login/logon.do")) {
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // This is the start page, and onPageStarted above watches every navigation that follows
        // from it.
        webView.loadUrl("https://mpassport.skykiwi.com/v1/member/register.do?backurl=");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            // Child views are removed and the view is hidden before destroy(). Nulling the field
            // afterwards keeps later code from touching a destroyed WebView.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
