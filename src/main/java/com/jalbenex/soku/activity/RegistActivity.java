/*
 * Shows the registration web page in a WebView, with the loading dialog up until the client
 * reports the page finished. Reaching the login page address shows a toast asking the user to
 * confirm by email and closes the screen. The back key steps through web history before leaving,
 * and onDestroy dismisses the dialog and destroys the web view.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.ssl.SslPinningWebViewClient;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.LoadingDialog;

public class RegistActivity extends PPBaseActivity{
    /**
     * 注册的webview
     */
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        actionId = 110019;
        tvTitle.setText(this.getResources().getString(R.string.regist_title));
        // The dialog is created and shown before loading starts and is hidden only by the finish
        // listener.
        loadingDialog=new LoadingDialog(mContext);
        showDialog();
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        WebSettings gSettings = webView.getSettings();
        gSettings.setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        SslPinningWebViewClient sslPinningWebViewClient=null;
        // The load listener sees each URL; a prefix match means query strings after the login path
        // still match.
        sslPinningWebViewClient=new SslPinningWebViewClient(mContext, new SslPinningWebViewClient.OnLoadListener() {
            @Override
            public void onLoad(WebView view, String url) {
                //用户注册成功之后会跳转至登录页
                if(url.startsWith("https://mpassport.portal.example/v1/login/logging.do")){
                    ToastUtil.show( mContext,"请到邮箱认证注册信息");
                    finish();
                }

            }
        }, new SslPinningWebViewClient.OnFinishListener() {
            @Override
            public void onFinish(WebView view, String url) {
                hideDialog();

            }
        });
        webView.setWebViewClient(sslPinningWebViewClient);
        // Loading starts only after the client is set, so the first page already goes through it.
        webView.loadUrl("https://mpassport.portal.example/v1/member/register.do?backurl=");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one; only with no history does the
        // activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here covers a page that never finished loading; the web view is then emptied,
        // destroyed and its field nulled.
        loadingDialog.dismiss();
        if(webView!=null) {
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.removeAllViews();
            webView.destroy();
            webView=null;
        }
    }


    void showDialog() {
        loadingDialog.showDialog();
    }

    void hideDialog() {
        loadingDialog.hideDialog();
    }

}
