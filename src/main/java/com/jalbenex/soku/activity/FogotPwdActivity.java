/*
 * Shows the account centre's password-recovery page in a JavaScript-enabled WebView and closes
 * itself once navigation reaches the login page, which is taken as the sign that the reset is
 * done. A loading dialog is shown at creation and hidden when a page finishes loading. Back steps
 * through the WebView history before leaving the screen.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.ssl.SslPinningWebViewClient;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.LoadingDialog;

/**
 * 忘记密码：和注册一样在账号中心的网页里完成，找回成功后网页跳到登录页，这里就关闭回到登录。
 */
public class FogotPwdActivity extends PPBaseActivity {
    /**
     * 账号中心找回密码页
     */
    private static final String URL_FIND_PWD = "https://mpassport.portal.example/v1/member/findpwd.do?backurl=";
    /**
     * 账号中心的登录页：跳到这里说明密码已经重设
     */
    private static final String URL_LOGIN = "https://mpassport.portal.example/v1/login/logging.do";

    WebView webView;
    TextView tvTitle;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fogot_pwd);
        webView = (WebView) findViewById(R.id.web_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.fogot_pwd_title);
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.showDialog();

        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);
        // The client reports URLs to onLoad and onFinish; a prefix match on the login URL, which
        // also matches any query string after it, is what ends this screen.
        webView.setWebViewClient(new SslPinningWebViewClient(mContext, new SslPinningWebViewClient.OnLoadListener() {
            @Override
            public void onLoad(WebView view, String url) {
                if (url.startsWith(URL_LOGIN)) {
                    ToastUtil.show(mContext, getString(R.string.fogot_pwd_done));
                    finish();
                }
            }
        }, new SslPinningWebViewClient.OnFinishListener() {
            @Override
            public void onFinish(WebView view, String url) {
                // Called for each finished page; nothing here shows the dialog again, so it stays
                // down after the first load.
                loadingDialog.hideDialog();
            }
        }));
        webView.loadUrl(URL_FIND_PWD);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one; on the first page it falls
        // through and closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window does not outlive the activity.
        loadingDialog.dismiss();
        if (webView != null) {
            // Child views are removed before destroy, and the field is nulled so the null check in
            // onKeyDown skips the WebView afterwards.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
