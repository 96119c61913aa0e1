/*
 * A WebViewClient that reports every navigation URL to OnLoadListener and then lets the same
 * WebView load it, and reports finished pages to OnFinishListener. Any SSL error cancels the load.
 * Both listeners must be non-null, since they are called without checks.
 */
package com.jalbenex.soku.ssl;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 注册、支付、论坛等https页面用的WebViewClient。
 * <p>
 * 页面里每次跳转的地址先交给OnLoadListener（页面据此判断是否回到了回调地址），再由WebView自己继续加载；
 * 页面加载完成时通知OnFinishListener。证书校验不通过的页面一律取消加载，不会放行。
 */
public class SslPinningWebViewClient extends WebViewClient {
    private OnLoadListener onLoadListener;
    private OnFinishListener onFinishListener;

    public SslPinningWebViewClient(Context context, OnLoadListener onLoadListener, OnFinishListener onFinishListener) {
        this.onLoadListener = onLoadListener;
        this.onFinishListener = onFinishListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This is called for every in-page navigation, before the WebView loads the URL.
        onLoadListener.onLoad(view, url);
        // 返回false：仍由当前WebView加载这个地址
        return false;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The Android 7+ overload forwards the URL string, so both API paths run the same listener
        // code.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The super call runs first, then the listener is told the page finished.
        super.onPageFinished(view, url);
        onFinishListener.onFinish(view, url);
    }

    /**
     * 证书有问题时取消加载，不调用handler.proceed()
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes the WebView refuse the page for this error; neither listener is told
        // about it here.
        handler.cancel();
    }

    /**
     * 页面跳转到新地址时回调
     */
    public interface OnLoadListener {
        void onLoad(WebView view, String url);
    }

    /**
     * 页面加载完成时回调
     */
    public interface OnFinishListener {
        void onFinish(WebView view, String url);
    }
}
