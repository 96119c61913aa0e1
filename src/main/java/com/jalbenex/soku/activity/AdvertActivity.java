/*
 * Shows a detail page in a WebView, either from a remote link or from an HTML fragment passed in
 * the Intent. LinkSpliter is checked first: when it maps the link to an Intent, that screen is
 * started and this one finishes. init decides the source: a link longer than 10 characters is
 * loaded as a URL, otherwise the content is wrapped in a styled HTML page. The iswvsucced flag
 * shared with the WebViewClient keeps a load error on the fail view, and the retry button resets
 * the flag and runs init again.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.util.LinkSpliter;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.StateLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 显示详情的webview
 */
public class AdvertActivity extends PPBaseActivity implements StateLayout.StateLayoutBtListener {


    WebView webView;
    StateLayout msl;
    /**
     * Set to false by onReceivedError, so that a later onPageFinished does not replace the fail
     * view with the content view.
     */
    private boolean iswvsucced = true;
    private String content;
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("content");
        link = getIntent().getStringExtra("link");
        if (LinkSpliter.getResult(link, mContext) != null) {
            startActivity(LinkSpliter.getResult(link, mContext));
            finish();
        }
        init();

    }

    private void init() {
        // A link of 10 characters or fewer counts as no link, and the content extra is used
        // instead.
        if (link != null && link.length() > 10) {
            loadUrl(link);
        } else if (content != null) {
            // Removes max-width and max-height from the fragment so that the template's own rules,
            // such as img max-width:100%, decide the sizing.
            loadHtml("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html><head><base href=\"\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\" /><meta http-equiv=\"pragma\" content=\"no-cache\"><meta http-equiv=\"cache-control\" content=\"no-cache\"></head><style>body,div{font-family:微软雅黑;box-sizing:border-box;word-break: break-all;}body{line-height:30px;font-size:16px;color:#222222; word-break: break-all;} body span{}body div{}body p{ margin-top:0px;}body img{ max-width:100%;height:auto;} video{width:100% !important;height:auto !important} iframe{width:90% !important;height:auto !important}</style><body>" + content.replace("max-width", "").replace("max-height", "") + "</body></html>");
        } else {
            ToastUtil.show(mContext, "内容获取出错");
            finish();
        }
    }

    private void loadHtml(String html) {
        if (initWebView()) {
            // With a null base URL, relative links in the content cannot resolve against any site.
            webView.loadDataWithBaseURL(null, getNewContent(html), "text/html", "UTF-8", null);
        }
        // Shows the content view whether or not the load succeeds; only onReceivedError switches
        // to the fail view.
        msl.showContentView();
    }

    private void loadUrl(String url) {
        if (initWebView()) {
            msl.showContentView();
            webView.loadUrl(url);
        }
    }

    /**
     * Applies the settings again and installs a fresh WebViewClient on every call. It always
     * returns true, so the callers' checks always pass.
     */
    private boolean initWebView() {
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 设置缩放按钮
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // 禁止访问文件
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);


        // 设置支持数据库
        webView.getSettings().setDatabaseEnabled(true);
        // 设置支持localStorage
        webView.getSettings().setDomStorageEnabled(true);
        // 设置appcache启动
        webView.getSettings().setAppCacheEnabled(true);
        // 设置页面是否适应宽度
        webView.getSettings().setLoadWithOverviewMode(false);
        // 设置使用宽视口
        webView.getSettings().setUseWideViewPort(true);
        // 设置webview缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 设置页面布局算法
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置默认编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 允许加载页面上的网络图片
        webView.getSettings().setBlockNetworkImage(false);
        // 5.0以上允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 页面连接在原有的view打开
        webView.setWebViewClient(new WebViewClient() {

            // Returning true after loading the URL itself keeps every navigation inside this
            // WebView instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                if (iswvsucced) {
                    msl.showContentView();
                }
                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.showLog("webccc", "onReceivedError");
                iswvsucced = false;
                msl.showFailView("请检查网络是否正常\n或确定您所在的地域是否支持加载网址！", AdvertActivity.this);
            }

        });

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is hidden, emptied and destroyed, and the field is then cleared so no
            // later code reuses it.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    private String getNewContent(String htmltext) {
        // Jsoup puts the prepended style block and the HTML into a complete document, and the
        // result is serialized back to a string.
        Document doc = Jsoup.parse("<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                " height:auto;\n" +
                "}\n" +
                "</style>" + htmltext);
        return doc.toString();
    }

    /**
     * @param index     图片数组下标
     * @param imgUrlArr 图片url数组
     */
    private void imageBrower(int index, String[] imgUrlArr) {
        // ImagePagerActivity receives the URL array as "image_urls" and the starting position as
        // "image_index".
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", imgUrlArr);
        intent.putExtra("image_index", index);
        mContext.startActivity(intent);
    }

    public static Intent getIntent2Me(Context mContext, String title, String content, String source, String link) {
        Intent intent = new Intent(mContext, AdvertActivity.class);
        Bundle b = new Bundle();
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("source", source);
        intent.putExtra("link", link);
        intent.putExtras(b);
        return intent;
    }

    /**
     * Same as the four-argument version, but with empty title and source extras.
     */
    public static Intent getIntent2Me(Context mContext, String content, String link) {
        Intent intent = new Intent(mContext, AdvertActivity.class);
        Bundle b = new Bundle();
        intent.putExtra("title", "");
        intent.putExtra("content", content);
        intent.putExtra("source", "");
        intent.putExtra("link", link);
        intent.putExtras(b);
        return intent;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_back:
                onbackForward();
                break;
            case R.id.i_close:
                finish();
                break;
        }
    }

    /**
     * 处理返回按钮.退出activity
     */
    private void onbackForward() {
        // Goes back in page history while a history exists and the current page is not the
        // original link. For example, once back on link itself, the activity finishes instead.
        if (webView.canGoBack() && (link == null || !link.equals(webView.getUrl()))) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onStateLayoutClick() {
        // Clears the error flag before reloading, so that a successful retry can show the content
        // view again.
        iswvsucced = true;
        init();
    }
}
