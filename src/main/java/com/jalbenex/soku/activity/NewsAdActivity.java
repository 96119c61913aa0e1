package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;

/**
 * 资讯列表里的广告详情：显示广告标题、来源和广告自带的HTML正文。
 * 正文为空而有地址时改为打开该地址。
 */
public class NewsAdActivity extends PPBaseActivity {
    private static final String EXTRA_TITLE = "news_ad_title";
    private static final String EXTRA_HTML = "news_ad_html";
    private static final String EXTRA_SOURCE = "news_ad_source";
    private static final String EXTRA_URL = "news_ad_url";

    TextView tvTitle;
    TextView tvAdTitle;
    TextView tvAdSource;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_ad);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAdTitle = (TextView) findViewById(R.id.tv_ad_title);
        tvAdSource = (TextView) findViewById(R.id.tv_ad_source);
        webView = (WebView) findViewById(R.id.web_view);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String html = getIntent().getStringExtra(EXTRA_HTML);
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        String url = getIntent().getStringExtra(EXTRA_URL);

        tvTitle.setText(R.string.news_ad_title);
        // 调用方把null拼成了"null"，这里当作没有
        tvAdTitle.setText(isBlank(title) ? "" : title);
        if (isBlank(source)) {
            tvAdSource.setVisibility(View.GONE);
        } else {
            tvAdSource.setText(source);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // An HTML body takes priority over the URL. When both are blank, the WebView stays empty.
        if (!isBlank(html)) {
            // With a null base URL the markup loads with no origin. The header and footer are
            // concatenated around the ad body.
            webView.loadDataWithBaseURL(null, Constant.WEBVIEW_HEADER + html + Constant.WEBVIEW_FOOTER,
                    "text/html", "UTF-8", null);
        } else if (!isBlank(url)) {
            webView.loadUrl(url);
        }
    }

    private static boolean isBlank(String s) {
        // The literal "null" counts as blank, in addition to null and "".
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the activity's own teardown, and the field is then
            // cleared.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Null arguments are stored as null extras and later read back as blank.
     */
    public static Intent getIntent2Me(Context context, String title, String html, String source, String url) {
        Intent intent = new Intent(context, NewsAdActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HTML, html);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }
}
