/*
 * Loads a payment page in a WebView and checks each URL the page reaches to decide when payment
 * has ended. onCreate reads the start url, the optional success, failure and merchant callback
 * prefixes, the order id and a sport flag from the intent, then loads the url through
 * SslPinningWebViewClient. Its load listener tests the URL against fixed and passed-in prefixes in
 * a set order. Most matches open the sport detail or the order detail screen for the order id and
 * then finish, some only after a non-cancelable notice is confirmed. Four getIntentToMe overloads
 * build launching intents with different sets of extras.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.ssl.SslPinningWebViewClient;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

/**
 * 支付页面
 */
public class PayActivity extends PPBaseActivity {
    /**
     * Bound by the binding class; destroyed and set to null in onDestroy.
     */
    WebView webView;
    /**
     * 跳转支付时需要的url
     */
    String url = "";
    /**
     * 支付时候需要接收的url
     */
    String merchant_url = "";
    /**
     * Matched with startsWith against each loaded URL; a null or empty value switches its branch
     * off.
     */
    private String sucurl;
    private String failurl;
    /**
     * Order id from the "order" extra, 0 if absent, passed to whichever detail screen opens.
     */
    int id;

    /**
     * When true, DetailMySportActivity opens instead of OrderDetailActivity; only the overloads
     * that take a boolean set it, and it reads false otherwise.
     */
    private boolean issport;

    LoadingDialog loadingDialog;

    void showDialog() {
        loadingDialog.showDialog();
    }

    void hideDialog() {
        loadingDialog.hideDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        actionId = 110059;
        rootId = 0;
        itemId = 0;
        loadingDialog = new LoadingDialog(mContext);

        // Shown before the load starts; only the client's finish listener hides it.
        showDialog();
        url = getIntent().getStringExtra("url");
        sucurl = getIntent().getStringExtra("sucurl");
        failurl = getIntent().getStringExtra("failurl");
        merchant_url = getIntent().getStringExtra("merchant_url");
        id = getIntent().getIntExtra("order", 0);
        issport = getIntent().getBooleanExtra("issport", false);
        webView.setVisibility(View.VISIBLE);
        WebSettings websetting = webView.getSettings();
        websetting
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true); // 打开JavaScript支持
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // URLs are tested top to bottom and the first matching prefix wins, so order matters: a
        // URL under the fixed /Mobile/Screen prefix takes that branch even if it also starts with
        // sucurl, and the bare shop prefix is checked last. The url parameter below shadows the
        // field.
        webView.setWebViewClient(new SslPinningWebViewClient( mContext, new SslPinningWebViewClient.OnLoadListener() {
            @Override
            public void onLoad(WebView view, String url) {
                // A URL under the fixed login prefix ends the screen with a toast and opens no
                // other screen.
                if (url.startsWith("https://passport.account-portal.example/v1/login/logon.do")) {
                    ToastUtil.show(mContext, "请到邮箱认证注册信息");
                    finish();
                } else if (!TextUtils.isEmpty(merchant_url) && url.startsWith(merchant_url)) {
                    //回到商户回调网址，则关闭页面
                    userEventTrack(120174);
                    // Records 120174 right away, then waits for the user to confirm the delay
                    // notice before going to a detail screen.
                    new AlertDialog(PayActivity.this).builder().setCancelable(false)
                            .setMsg("订单支付状态更新可能会有延迟").setPositiveButton("确认",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (issport) {
                                        Intent intent = new Intent(PayActivity.this, DetailMySportActivity.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    } else {
                                        startActivity(Utils.getMyIntent(OrderDetailActivity.getIntentToMe(PayActivity.this.mContext, id), 120174));
                                    }
                                    finish();
                                }
                            }).show();
                } else if (url.startsWith("http://www.shop-portal.example/Mobile/Screen")) {
                    //回到商户回调网址，则关闭页面
                    new AlertDialog(PayActivity.this).builder().setCancelable(false)
                            .setMsg("订单支付状态更新可能会有延迟").setPositiveButton("确认",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (issport) {
                                        Intent intent = new Intent(PayActivity.this, DetailMySportActivity.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    } else {
                                        // Unlike the other branches, this one opens the order
                                        // detail without Utils.getMyIntent and records no event.
                                        startActivity(OrderDetailActivity
                                                .getIntentToMe(mContext, id));
                                    }
                                    finish();
                                }
                            }).show();
                } else if (!TextUtils.isEmpty(sucurl) && url.startsWith(sucurl)) {
                    //回到商户回调网址，则关闭页面
                    ToastUtil.show(mContext, "支付成功");
                    // Recorded here and again when the notice is confirmed, so a success logs
                    // 120171 twice.
                    userEventTrack(120171);
                    new AlertDialog(PayActivity.this).builder().setCancelable(false)
                            .setMsg("订单支付状态更新可能会有延迟").setPositiveButton("确认",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (issport) {
                                        Intent intent = new Intent(PayActivity.this, DetailMySportActivity.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    } else {
                                        startActivity(Utils.getMyIntent(OrderDetailActivity.getIntentToMe(PayActivity.this
                                                .mContext, id), 120171));
                                    }
                                    userEventTrack(120171);
                                    finish();
                                }
                            }).show();
                } else if (!TextUtils.isEmpty(failurl) && url.startsWith(failurl)) {
                    //回到商户回调网址，则关闭页面
                    ToastUtil.show(mContext, "支付失败");
                    // Failure closes at once with no notice; in sport mode no detail screen opens.
                    if (!issport) {
                        startActivity(Utils.getMyIntent(OrderDetailActivity.getIntentToMe(PayActivity.this.mContext, id), 120172));
                    }
                    userEventTrack(120172);
                    finish();

                } else if (url.startsWith("http://www.shop-portal.example")) {
                    // Catch-all for any other URL under the fixed shop prefix; it must stay after
                    // the more specific checks above or it would capture their URLs.
                    userEventTrack(120174);
                    new AlertDialog(PayActivity.this).builder().setCancelable(false)
                            .setMsg("订单支付状态更新可能会有延迟").setPositiveButton("确认",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (issport) {
                                        Intent intent = new Intent(PayActivity.this, DetailMySportActivity.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    } else {
                                        startActivity(Utils.getMyIntent(OrderDetailActivity.getIntentToMe(PayActivity.this.mContext, id), 120174));
                                    }
                                    finish();
                                }
                            }).show();
                }


            }
        }, new SslPinningWebViewClient.OnFinishListener() {
            @Override
            public void onFinish(WebView view, String url) {
                // Hides the dialog shown in onCreate whenever the client reports a finished load.
                hideDialog();
            }
        }));
        // Runs after the client is set, so the very first URL already goes through the prefix
        // checks.
        webView.loadUrl(url);
    }

    /**
     * Success/failure variant without the sport flag, so issport reads false and merchant_url
     * stays unset.
     */
    public static Intent getIntentToMe(Context context, String url, String sucurl, String failurl, int order) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("url", url);
        intent.putExtra("sucurl", sucurl);
        intent.putExtra("failurl", failurl);
        intent.putExtra("order", order);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same extras plus "issport"; the Java overload resolution picks it by its parameter types,
     * which are ordered differently from the five-argument overload above.
     */
    public static Intent getIntentToMe(Context context, String sucurl, String failurl, boolean sport, String url, int order) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("url", url);
        intent.putExtra("sucurl", sucurl);
        intent.putExtra("failurl", failurl);
        intent.putExtra("order", order);
        intent.putExtra("issport", sport);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Merchant-callback variant that sets only url, order and merchant_url, so sucurl and failurl
     * are null and those branches never match.
     */
    public static Intent getIntentToMe(Context context, String url, String merchant_url, int order) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("url", url);
        intent.putExtra("order", order);
        intent.putExtra("merchant_url", merchant_url);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Merchant-callback variant that also sets the sport flag.
     */
    public static Intent getIntentToMe(Context context, boolean sport, String url, String merchant_url, int order) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("url", url);
        intent.putExtra("order", order);
        intent.putExtra("merchant_url", merchant_url);
        intent.putExtra("issport", sport);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Dismisses the dialog and tears the WebView down: it is hidden, its child views are removed,
     * it is destroyed, and then the field is set to null so later code cannot reach a destroyed
     * view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
