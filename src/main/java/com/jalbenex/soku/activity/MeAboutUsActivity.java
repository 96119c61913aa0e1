/*
 * About page that shows the app's version name and offers three links. The rating row opens the
 * store listing for this package, and the terms and privacy rows each open WebPageActivity with a
 * title and a URL constant.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.util.DeviceUtil;
import com.jalbenex.soku.util.Utils;

public class MeAboutUsActivity extends PPBaseActivity {

    @BindView(R.id.tv_versionname)
    TextView tvVersionname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        actionId = 110006;
        rootId = 0;
        itemId = 0;

        tvVersionname.setText(DeviceUtil.getVersionName(mContext));
    }

    @OnClick(R.id.ll_about_us_rating)
    public void onClick() {
        // The store URL is built from the running package's own name, so the listing always
        // matches the installed app.
        String appPackageName = this.getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        // The event is recorded only after the store intent has been started.
        userEventTrack(120039);
    }

    @OnClick(R.id.tv_terms_service)
    public void onTermsClick() {
        mContext.startActivity(Utils.getMyIntent(
                WebPageActivity.getIntentToMe(mContext, "服务协议", Constant.URL_TERMS),
                0));
    }

    @OnClick(R.id.tv_privacy_policy)
    public void onPrivacyClick() {
        mContext.startActivity(Utils.getMyIntent(
                WebPageActivity.getIntentToMe(mContext, "隐私政策", Constant.URL_PRIVACY),
                0));
    }
}
