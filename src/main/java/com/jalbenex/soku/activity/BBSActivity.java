/*
 * Shows a forum page in an in-app WebView, with a loading dialog that stays up until the page
 * finishes loading. onCreate binds the views, configures the WebView, installs an
 * SslPinningWebViewClient whose finish callback hides the dialog, and starts the load. The dialog
 * has to be created before showDialog runs and before any finish callback can reach hideDialog.
 * The Back key and the on-screen back image both step back through WebView history first and leave
 * the activity only when there is no history left. onDestroy dismisses the dialog and tears the
 * WebView down.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.ssl.SslPinningWebViewClient;
import com.jalbenex.soku.view.LoadingDialog;

public class BBSActivity extends PPBaseActivity {


    WebView webView;
    ImageView iBack;
    LoadingDialog loadingDialog;

    @SuppressWarnings("ALL")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs);
        // ButterKnife.bind fills webView and iBack through BBSActivity_ViewBinding, so it must run
        // after setContentView and before either field is used.
        ButterKnife.bind(this);
        actionId = 110104;
        webView.setVisibility(View.VISIBLE);
        // Must be created before showDialog, because showDialog and hideDialog both call methods
        // on this field.
        loadingDialog = new LoadingDialog(this);
        showDialog();
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        // The load listener does nothing; the finish listener hides the dialog opened above, so
        // the loading indicator lasts until the page completes.
        SslPinningWebViewClient mySslError = new SslPinningWebViewClient(mContext, new SslPinningWebViewClient.OnLoadListener() {
            @Override
            public void onLoad(WebView view, String url) {

            }
        }, new SslPinningWebViewClient.OnFinishListener() {
            @Override
            public void onFinish(WebView view, String url) {
                hideDialog();
            }
        });
        webView.requestFocus();
        webView.setWebViewClient(mySslError);
        webView.loadUrl("https://bbs.forum.example/forum.php?tmobile=1");
        iBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    //监听键盘--返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the Back key only while the WebView has a page to go back to; otherwise the key
        // falls through to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        // webView is set to null at the end of this block, so a second pass through onDestroy
        // skips the teardown.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
    void showDialog(){
        loadingDialog.showDialog();
    }
    void hideDialog(){
        loadingDialog.hideDialog();
    }
}
