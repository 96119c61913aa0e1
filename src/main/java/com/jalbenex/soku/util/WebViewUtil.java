/*
 * Sets up a WebView to show an HTML advert. It optionally sizes the view to the advert's aspect
 * ratio, enables JavaScript and wide-viewport layout, and sends every link tap to the click
 * counter and then to an external app. Finally it loads the fragment wrapped in the page header
 * and footer from Constant.
 */
package com.jalbenex.soku.util;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.application.my.sokuadvert.ActionModel;
import com.jalbenex.soku.base.Constant;

/**
 * 列表里的 HTML 广告：按广告宽高比设置 WebView 高度，渲染广告代码，点击链接时统计点击并用浏览器打开。
 */
public class WebViewUtil {

    /**
     * @param webView 显示广告的 WebView
     * @param html    广告 HTML 片段
     * @param width   广告原始宽度，和 height 一起决定宽高比；不大于 0 时不改高度
     * @param height  广告原始高度
     * @param adid    广告 ID，点击统计用
     */
    public static void initWebView(final WebView webView, String html, int width, int height, final int adid) {
        if (width > 0 && height > 0) {
            // 宽度占满屏幕，高度按比例，例如 640x100 的广告在 1080 宽的屏上高 168
            int screenWidth = webView.getContext().getResources().getDisplayMetrics().widthPixels;
            // The float cast matters: in integer arithmetic 100 / 640 would be 0 and the view
            // would collapse.
            int viewHeight = (int) (screenWidth * (height / (float) width));
            ViewGroup.LayoutParams params = webView.getLayoutParams();
            if (params == null) {
                // A WebView not yet added to a layout has no params, so new full-width params are
                // created.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
            } else {
                params.height = viewHeight;
            }
            webView.setLayoutParams(params);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBlockNetworkImage(false);
        // Lets a secure page in the advert load plain HTTP resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 点击广告：先统计，再交给浏览器打开
                new ActionModel().netRequest(view.getContext(), adid);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from loading the link itself, so the advert
                // stays in place; if no app can open the link, the error is only logged.
                return true;
            }
        });

        String page = Constant.WEBVIEW_HEADER
                + (html == null ? "" : html)
                + Constant.WEBVIEW_FOOTER;
        // With a null base URL, relative links in the fragment have no origin to resolve against.
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
