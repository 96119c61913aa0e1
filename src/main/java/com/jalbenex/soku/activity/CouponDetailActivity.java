/*
 * Shows one gift from the coupon list and lets the user spend coupons on it. onCreate sends the
 * detail request with flag 0. success() then fills the picture, title, rules and HTML detail, and
 * compares the gift's cost with the giftnum extra to decide whether the exchange button is hidden,
 * greyed or active. Tapping the button opens a confirmation dialog whose rightClick sends the
 * exchange request with flag 1, and success() maps that response code to a dialog or a toast. The
 * flag is the only thing that tells the two responses apart, and id, giftnum and required are
 * shared between these calls.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.CouponDetailEntity;
import com.jalbenex.soku.entity.EBCouponEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VCouponDetailModel;
import com.jalbenex.soku.model.VCouponExchangeModel;
import com.jalbenex.soku.util.LinkSpliter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.CleanCacheDialog;
import com.jalbenex.soku.view.EnrollMsgDialog;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 我的礼品券 - 详情
 */
public class CouponDetailActivity extends PPBaseActivity implements CleanCacheDialog.CleanCacheListener, EnrollMsgDialog.EnrollMsgClickListener, IOtherResultCallBack {

    @BindView(R.id.mtitle)
    TextView mtitle;
    @BindView(R.id.mtitletv)
    TextView mtitletv;
    @BindView(R.id.mrule)
    TextView mrule;
    @BindView(R.id.mwv)
    WebView mwv;
    @BindView(R.id.mexchange)
    TextView mexchange;
    @BindView(R.id.mpic)
    ImageView mpic;

    //礼品id
    private int id;
    /**
     * Count supplied by the caller through the giftnum extra, 0 if absent. A negative value puts
     * the screen in view-only mode; otherwise exchange stays enabled only while it is at least
     * required, and each successful exchange subtracts required from it.
     */
    private int giftnum;
    /**
     * Cost of the gift, taken from the detail response; it stays 0 until that response arrives.
     */
    private int required;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        giftnum = getIntent().getIntExtra("giftnum", 0);
        // Detail request for this gift; flag 0 routes the answer to the first case of success().
        new VCouponDetailModel().netRequets(id, 0, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity ends, and nulls the field so nothing later
        // touches the destroyed view.
        if (mwv != null) {
            mwv.getSettings().setBuiltInZoomControls(true);
            mwv.setVisibility(View.GONE);
            mwv.removeAllViews();
            mwv.destroy();
            mwv = null;
        }
    }

    @OnClick(R.id.mexchange)
    public void onViewClicked() {
        // Only asks for confirmation here; the exchange request itself is sent from rightClick.
        new CleanCacheDialog(this, "确定兑换吗?", this).show();
    }

    /**
     * 图文详情
     */
    private void initWebView(String htmlData) {
        mwv.setVisibility(View.VISIBLE);
        mwv.getSettings().setJavaScriptEnabled(true);
        mwv.getSettings().setPluginState(WebSettings.PluginState.ON);
        mwv.getSettings().setBuiltInZoomControls(true);// 缩放(双指放大缩小)
        mwv.getSettings().setDisplayZoomControls(false);// 不显示缩放控件
        mwv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// WebView的排版算法：按照普通的单栏显示
        mwv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Every navigation is intercepted and true is returned, so the WebView never leaves the
        // detail page. Only taps on text or image links are acted on; any other load is simply
        // dropped.
        mwv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String strURL) {
                WebView.HitTestResult result = view.getHitTestResult();
                if (result != null) {
                    int type = result.getType();
                    // 只处理点击链接（文字或图片链接）
                    if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        // LinkSpliter gets the first chance to turn the URL into an in-app Intent.
                        // Null means it found no match, and the URL is handed to whatever app
                        // handles ACTION_VIEW; a failed start, such as when no app can handle it,
                        // is caught and printed.
                        Intent testd = LinkSpliter.getResult(strURL, mContext);
                        if (testd == null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(strURL));
                            try {
                                startActivity(intent);
                                userEventTrack(120145);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            startActivity(LinkSpliter.getResult(strURL, mContext));
                        }
                    }
                }
                return true;
            }
        });
        mwv.getSettings().setDefaultTextEncodingName("UTF-8");
        mwv.getSettings().setBlockNetworkImage(false);// 解决图片不显示
        // Mixed-content mode exists only from API 21; allowing it lets http images show inside the
        // page.
        if (Build.VERSION.SDK_INT >= 21) {
            mwv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With a null base URL, only absolute URLs in the detail HTML can resolve.
        mwv.loadDataWithBaseURL(null, getNewContent(htmlData), "text/html", "UTF-8", null);
    }

    private String getNewContent(String htmltext) {
        // Prepends a style rule that caps images at the view width with auto height, so wide
        // pictures fit. Jsoup turns the rule plus the fragment into a complete HTML document
        // string.
        Document doc = Jsoup.parse("<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                " height:auto;\n" +
                "}\n" +
                "</style>" + htmltext);

        return doc.toString();
    }


    @Override
    public void rightClick() {
        // Right-button callback of the dialog opened in onViewClicked; flag 1 sends the answer to
        // the exchange branch of success().
        new VCouponExchangeModel().netRequets(id, 1, this);
    }

    /**
     * 信息提示语点击
     */
    @Override
    public void msgClick() {

    }

    @Override
    public void leftClick() {

    }

    /**
     * Handles both requests, told apart by flag, and the info code decides the outcome. Any
     * exception, for example a missing key or an empty gift list, is caught and leaves the screen
     * unchanged.
     */
    @Override
    public void success(JSONObject obj, int flag) {
        try {
            int info = obj.getInt("info");
            switch (flag) {
                case 0:
                    // Only this info code fills the page; any other value for the detail request
                    // leaves the views empty.
                    if (info == 22993) {
                        Gson gson = new Gson();
                        CouponDetailEntity entity = gson.fromJson(obj.toString(), CouponDetailEntity.class);
                        CouponDetailEntity.DataBean.GiftBean gift = entity.getData().getGift().get(0);
                        Glide.with(this).load(gift.getIMG_SRC()).asBitmap().placeholder(R.mipmap.default640).into(mpic);
                        mtitle.setText(gift.getTITLE());
                        initWebView(gift.getPRESENT_DETAILS());
                        required = gift.getREQUIRED();
                        mexchange.setText(gift.getREQUIRED() + "券 兑换");
                        mrule.setText(gift.getRECEIVE_ROLE());
                        mexchange.setVisibility(View.VISIBLE);
                        // Example: giftnum 3 with required 5 leaves the button visible but grey
                        // and unclickable, while giftnum -1 hides the button and retitles the
                        // page.
                        if (giftnum < 0) {
                            mtitletv.setText("礼品详情");
                            mexchange.setVisibility(View.GONE);
                        } else {
                            if (required > giftnum) {
                                mexchange.setBackgroundColor(Color.parseColor("#cccccc"));
                                mexchange.setClickable(false);
                            }
                        }
                    }
                    break;
                case 1:
                    switch (info) {
                        case 41103:
                            new EnrollMsgDialog(this, "恭喜您兑换成功！", "请到“我的礼品券”中查看", this).show();

                            // The local balance is reduced and then rechecked before the next
                            // exchange. With giftnum 10 and required 4 it becomes 6 and the button
                            // stays active; a second exchange leaves 2, and the button turns grey.
                            giftnum = giftnum - required;
                            if (required > giftnum) {
                                mexchange.setBackgroundColor(Color.parseColor("#cccccc"));
                                mexchange.setClickable(false);
                            }

                            // Publishes the amount spent on the default EventBus, so subscribers
                            // elsewhere receive it.
                            EventBus.getDefault().post(new EBCouponEntity(required));
                            break;
                        case 41107:
                            ToastUtil.show(this, "该礼品库存不足");
                            break;
                        case 41104:
                            ToastUtil.show(this, "一天只能兑换一次礼品");
                            break;
                        case 41105:
                            ToastUtil.show(this, "礼品券不足");
                            break;
                        case 41106:
                            ToastUtil.show(this, "同一礼物只能兑换三次");
                            break;
                        // Codes not listed above get the generic failure toast.
                        default:
                            ToastUtil.show(this, "兑换失败");
                            break;
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void failure(int flag) {

    }
}
