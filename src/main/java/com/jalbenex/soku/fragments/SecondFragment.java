/*
 * Hosts a WebView tab that loads a fixed home page each time it becomes visible. While visible, it
 * registers with MainActivity to handle back presses by stepping back through the page history. A
 * load error sets iswvsucced false and shows a fail view whose button reloads the home page.
 * onPageFinished reveals the content only while that flag is true, so a finished error page does
 * not hide the fail view. Page scripts can reach ANDROID_JS to open a ShareSDK share sheet.
 */
package com.jalbenex.soku.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalbenex.soku.Listener.FragmentBackListener;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.StateLayout;

public class SecondFragment extends PPBaseFragment implements FragmentBackListener, StateLayout.StateLayoutBtListener {

    /**
     * instance() returns this one object, created when the class loads.
     */
    static SecondFragment view = new SecondFragment();
    final String homeUrl = "https://portal.example/category/ershou";
    private WebView webView;
    private View iBack;
    private View iClose;
    private StateLayout msl;
    private boolean iswvsucced = true;

    public SecondFragment() {
        super();
    }

    public static SecondFragment instance() {
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_second, null);

        msl = (StateLayout) v.findViewById(R.id.msl);
        webView = (WebView) v.findViewById(R.id.web_view);
        iBack = v.findViewById(R.id.i_back);
        iClose = v.findViewById(R.id.i_close);

        initWV();
        return v;
    }

    private void initWV() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webView.addJavascriptInterface(new JsInterface(), "ANDROID_JS");
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置缓存模式
        if (Utils.isNetworkConnected()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDatabaseEnabled(true);
        // One directory under the app's cache dir serves as both the database path and the app
        // cache path.
        String dir = mContext.getCacheDir().getAbsolutePath() + "/ba/webcache";
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);

        webView.requestFocus();
        try {
            webView.setWebChromeClient(new MyChromeClient());
            // Setting the clients inside the try means a failure is only printed, and the back and
            // close buttons below are still wired.
            webView.setWebViewClient(webViewClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        iBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button runs the same onbackForward this fragment provides as
                // FragmentBackListener.
                onbackForward();
            }
        });
        // Close skips the page history and makes the same setBackPress(false, null) call used when
        // the tab is hidden.
        iClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).setBackPress(false, null);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and clearing the field keep a later call from touching a destroyed
        // WebView; the view is hidden and emptied before destroy().
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }


    /**
     * Only logs load progress; the title callback just defers to the default.
     */
    public class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtil.showLog("onProgressChanged", "" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.showLog("isVisibleToUser ", "" + isVisibleToUser);
        final FragmentActivity activity = getActivity();
        // Becoming visible calls setBackPress(true, this) and reloads the home page with the error
        // flag reset; becoming hidden calls setBackPress(false, null). Both steps happen only with
        // a MainActivity host.
        if (isVisibleToUser) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setBackPress(true, this);
                iswvsucced = true;
                webView.loadUrl(homeUrl);
            }
        } else {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setBackPress(false, null);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onbackForward() {
        // Goes back only when there is history and the current page is not the home URL. On the
        // home page, the back press is handed on through setBackPress(false, null) even if history
        // remains.
        if (webView.canGoBack() && !homeUrl.equals(webView.getUrl())) {
            webView.goBack();
        } else {
            ((MainActivity) getActivity()).setBackPress(false, null);
        }
    }

    /**
     * For JS
     */
    public class JsInterface {

        /**
         * Reached from page JavaScript as ANDROID_JS.onShareAppMessage; a null or empty
         * description falls back to the title.
         */
        @JavascriptInterface
        public void onShareAppMessage(String link, String title, String imgUrl,
                                      String desc) {
            String desc2;
            if (TextUtils.isEmpty(desc)) {
                desc2 = title;
            } else {
                desc2 = desc;
            }
            share(title, desc2, link, imgUrl);
        }

        /**
         * The three-argument form uses the title as the description too.
         */
        @JavascriptInterface
        public void onShareAppMessage(String link, String title, String imgUrl) {
            share(title, title, link, imgUrl);

        }


        /**
         * ShareSDK is initialised on every share, and the link fills the title URL, the target URL
         * and the site URL alike. Any exception is printed, and the share sheet is not shown.
         */
        private void share(final String title, String desc2, final String link, final String imgUrl) {
            try {
                ShareSDK.initSDK(getActivity());
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setTitle(title);
                oks.setTitleUrl(link);
                oks.setText(desc2);
                oks.setImageUrl(imgUrl);
                oks.setUrl(link);
                oks.setComment(title);
                oks.setSite("示例站点");
                oks.setSiteUrl(link);
                oks.show(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.showLog("webccc", "shouldOverrideUrlLoading");
            // A null URL gives a null scheme. Only http and https are loaded into this WebView;
            // since true is returned for every URL, links with other schemes are not loaded at
            // all.
            String scheme = url == null ? null : Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.showLog("webccc", "onPageFinished " + iswvsucced);
            if (iswvsucced) {
                msl.showContentView();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.showLog("webccc", "onReceivedError");
            iswvsucced = false;
            // The fail view's button calls back onStateLayoutClick on this fragment.
            msl.showFailView("请检查网络是否正常\n或确定您所在的地域是否支持加载网址！", SecondFragment.this);
        }
    };

    @Override
    public void onStateLayoutClick() {
        // The error flag is reset before reloading so the next onPageFinished can show the content
        // again.
        iswvsucced = true;
        webView.loadUrl(homeUrl);
    }
}
