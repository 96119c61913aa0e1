package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.ChannelDao;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CleanCacheDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 设置：显示当前账号的头像、昵称、性别、邮箱和签名，进入关于我们，退出登录。
 * 退出登录清掉本地用户、聊天登录和第三方授权，并广播"logout"让各页面刷新。
 */
public class SettingsActivity extends PPBaseActivity implements View.OnClickListener, CleanCacheDialog.CleanCacheListener {

    TextView tvTitle;
    ImageView ivImg;
    TextView tvUsername;
    TextView tvGender;
    TextView tvEmail;
    TextView tvSignature;
    TextView tvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivImg = (ImageView) findViewById(R.id.iv_img);
        tvUsername = (TextView) findViewById(R.id.tv_username);
        tvGender = (TextView) findViewById(R.id.tv_gender);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvSignature = (TextView) findViewById(R.id.tv_signature);
        tvLogout = (TextView) findViewById(R.id.tv_logout);

        tvTitle.setText(R.string.settings_title);
        findViewById(R.id.rl_about).setOnClickListener(this);
        tvLogout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * 未登录（或者已在别处退出）就关掉设置页
     */
    private void showUser() {
        UserEntity user = UserManager.getInstance().getUserInfo();
        if (!UserManager.getInstance().isLogin() || user == null) {
            finish();
            return;
        }
        ImageLoader.getInstance().displayImage("http://account.example/user/profile/imgSrc.do?type=2&userid=" + UserManager.getInstance().getUid(), ivImg);
        tvUsername.setText(user.getUsername());
        switch (user.getSex()) {
            case 1:
                tvGender.setText(R.string.settings_gender_male);
                break;
            case 2:
                tvGender.setText(R.string.settings_gender_female);
                break;
            default:
                tvGender.setText(R.string.settings_gender_secret);
                break;
        }
        tvEmail.setText(TextUtils.isEmpty(user.getEmail()) ? getString(R.string.settings_unbound) : user.getEmail());
        tvSignature.setText(TextUtils.isEmpty(user.getSignature()) ? getString(R.string.settings_no_signature) : user.getSignature());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_about:
                startActivity(Utils.getMyIntent(new Intent(mContext, MeAboutUsActivity.class), 120248));
                userEventTrack(120248);
                break;
            case R.id.tv_logout:
                new CleanCacheDialog(mContext, getString(R.string.settings_logout_confirm), this).show();
                break;
        }
    }

    /**
     * 确认框左边是取消
     */
    @Override
    public void leftClick() {
    }

    /**
     * 确认框右边是确定：退出登录
     */
    @Override
    public void rightClick() {
        logout();
    }

    private void logout() {
        UserManager.getInstance().logOut();
        try {
            EMClient.getInstance().logout(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ShareSDK.initSDK(mContext);
            ShareSDK.getPlatform(QQ.NAME).removeAccount();
            ShareSDK.getPlatform(Wechat.NAME).removeAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Constant.BROADCAST_LOGIN);
        intent.putExtra("name", "logout");
        sendBroadcast(intent);
        // 退出后频道换回未登录时的频道
        ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
        ToastUtil.show(mContext, getString(R.string.settings_logout_done));
        finish();
    }
}
