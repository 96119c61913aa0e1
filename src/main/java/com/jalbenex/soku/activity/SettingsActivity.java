/*
 * Shows the signed-in user's avatar, name, gender, email and signature, and lets the user edit
 * them or sign out. Each edit opens a dialog and passes the input to one of five presenters, all
 * created in onCreate with this activity as their callback. When a request ends, a presenter calls
 * hideWattingDialog or setUe. Both redraw the screen from UserManager's stored user, so a change
 * appears only if that stored user was updated. showUser also runs on every resume and closes the
 * screen once nobody is logged in. Sign-out is confirmed through CleanCacheDialog, whose right
 * button calls logout.
 */
package com.jalbenex.soku.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.jalbenex.soku.interface1.ISettingsBindMailCodeInterface;
import com.jalbenex.soku.interface1.ISettingsBindMailInterface;
import com.jalbenex.soku.interface1.ISettingsDescInterface;
import com.jalbenex.soku.interface1.ISettingsGenderInterface;
import com.jalbenex.soku.interface1.ISettingsUsernameInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.ISettingsBindMailCodePresenter;
import com.jalbenex.soku.presenter.ISettingsBindMailPresenter;
import com.jalbenex.soku.presenter.ISettingsDescPresenter;
import com.jalbenex.soku.presenter.ISettingsGenderPresenter;
import com.jalbenex.soku.presenter.ISettingsUsernamePresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CleanCacheDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 设置：显示当前账号的头像、昵称、性别、邮箱和签名，点各项修改昵称、性别、签名和绑定邮箱，进入关于我们，退出登录。
 * 退出登录清掉本地用户、聊天登录和第三方授权，并广播"logout"让各页面刷新。
 */
public class SettingsActivity extends PPBaseActivity implements View.OnClickListener, CleanCacheDialog.CleanCacheListener,
        ISettingsUsernameInterface, ISettingsGenderInterface, ISettingsDescInterface, ISettingsBindMailInterface,
        ISettingsBindMailCodeInterface {

    TextView tvTitle;
    ImageView ivImg;
    TextView tvUsername;
    TextView tvGender;
    TextView tvEmail;
    TextView tvSignature;
    TextView tvLogout;

    /**
     * One presenter per editable item. All are built in onCreate, before any click can reach them.
     */
    private ISettingsUsernamePresenter usernamePresenter;
    private ISettingsGenderPresenter genderPresenter;
    private ISettingsDescPresenter descPresenter;
    private ISettingsBindMailPresenter bindMailPresenter;
    private ISettingsBindMailCodePresenter bindMailCodePresenter;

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
        findViewById(R.id.ll_user).setOnClickListener(this);
        findViewById(R.id.rl_gender).setOnClickListener(this);
        findViewById(R.id.rl_signature).setOnClickListener(this);
        findViewById(R.id.rl_email).setOnClickListener(this);
        usernamePresenter = new ISettingsUsernamePresenter(this);
        genderPresenter = new ISettingsGenderPresenter(this);
        descPresenter = new ISettingsDescPresenter(this);
        bindMailPresenter = new ISettingsBindMailPresenter(this);
        bindMailCodePresenter = new ISettingsBindMailCodePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume, so edits or a sign-out made on another screen appear here, or
        // close this screen.
        showUser();
    }

    /**
     * 未登录（或者已在别处退出）就关掉设置页
     */
    private void showUser() {
        UserEntity user = UserManager.getInstance().getUserInfo();
        // Both checks are needed: if the login flag is set but no user is stored, the getters
        // below would throw.
        if (!UserManager.getInstance().isLogin() || user == null) {
            finish();
            return;
        }
        // The avatar is requested by uid, not taken from the user object. ImageLoader fills ivImg
        // asynchronously.
        ImageLoader.getInstance().displayImage("http://account.example/user/profile/imgSrc.do?type=2&userid=" + UserManager.getInstance().getUid(), ivImg);
        tvUsername.setText(user.getUsername());
        // 1 shows as male and 2 as female. Any other value, including 0, shows as secret.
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
        // A null or empty email shows the unbound text instead.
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
                // The confirm dialog reports back through leftClick and rightClick on this
                // activity. Only rightClick signs out.
                new CleanCacheDialog(mContext, getString(R.string.settings_logout_confirm), this).show();
                break;
            case R.id.ll_user:
                // The dialog is prefilled with the name on screen. An entry that is blank or only
                // spaces is rejected with a toast and never sent; otherwise the trimmed text goes
                // to the presenter.
                editText(R.string.settings_username, tvUsername.getText().toString(), new TextListener() {
                    @Override
                    public void onText(String text) {
                        if (TextUtils.isEmpty(text.trim())) {
                            ToastUtil.show(mContext, getString(R.string.settings_username_empty));
                        } else {
                            usernamePresenter.netRequest(text.trim());
                        }
                    }
                });
                break;
            case R.id.rl_gender:
                // 依次是 男(1)、女(2)、保密(0)
                new AlertDialog.Builder(mContext).setTitle(R.string.settings_gender)
                        .setItems(new String[]{getString(R.string.settings_gender_male), getString(R.string.settings_gender_female),
                                getString(R.string.settings_gender_secret)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showWattingDialog();
                                // Maps the list position to the sex code that showUser reads: 0
                                // becomes 1, 1 becomes 2, and 2 becomes 0. For example, picking
                                // the second item (female) sends 2.
                                genderPresenter.netRequest(which == 0 ? 1 : which == 1 ? 2 : 0);
                            }
                        }).show();
                break;
            case R.id.rl_signature:
                // The prefill is read from UserManager, not from tvSignature, because the label
                // may be showing the no-signature placeholder. A missing user gives an empty
                // prefill.
                UserEntity user = UserManager.getInstance().getUserInfo();
                editText(R.string.settings_signature, user == null ? "" : user.getSignature(), new TextListener() {
                    @Override
                    public void onText(String text) {
                        // Unlike the username, the signature is sent untrimmed and may be empty.
                        descPresenter.netRequest(text);
                    }
                });
                break;
            case R.id.rl_email:
                bindMail();
                break;
        }
    }

    /**
     * Callback for editText. It receives the raw text exactly as typed.
     */
    private interface TextListener {
        void onText(String text);
    }

    /**
     * 一个输入框的对话框，确定时把填的字交给 listener
     */
    private void editText(int title, String text, final TextListener listener) {
        // Single-line mode keeps Enter from putting a newline into the value.
        final EditText input = new EditText(mContext);
        input.setSingleLine(true);
        input.setText(text);
        // A null listener on the cancel button means that button only closes the dialog.
        new AlertDialog.Builder(mContext).setTitle(title).setView(input)
                .setNegativeButton(R.string.settings_cancel, null)
                .setPositiveButton(R.string.settings_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onText(input.getText().toString());
                    }
                }).show();
    }

    /**
     * 绑定邮箱：填邮箱、发验证码，再填邮件里的验证码（可同时设登录密码）确定
     */
    private void bindMail() {
        View form = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_mail, null);
        final EditText etEmail = (EditText) form.findViewById(R.id.et_email);
        final EditText etCode = (EditText) form.findViewById(R.id.et_code);
        final EditText etPwd = (EditText) form.findViewById(R.id.et_pwd);
        // Sending the code is a plain view click, not a dialog button, so the dialog stays open
        // and the user can type the emailed code into the same form.
        form.findViewById(R.id.tv_send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindMailPresenter.netRequest(etEmail.getText().toString().trim());
            }
        });
        new AlertDialog.Builder(mContext).setTitle(R.string.settings_bind_email).setView(form)
                .setNegativeButton(R.string.settings_cancel, null)
                .setPositiveButton(R.string.settings_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Email and code are trimmed, but the password is passed as typed, so
                        // spaces in it are kept. An empty password field is sent as an empty
                        // string.
                        bindMailCodePresenter.netRequest(etEmail.getText().toString().trim(),
                                etCode.getText().toString().trim(), etPwd.getText().toString());
                    }
                }).show();
    }

    /**
     * The method name is set by the presenter interfaces. It forwards to the base activity's
     * waiting dialog.
     */
    @Override
    public void showWattingDialog() {
        showWaitingDialog();
    }

    /**
     * 修改请求结束：收起等待框，按本地用户重新显示
     */
    @Override
    public void hideWattingDialog() {
        // The dialog is hidden before showUser, because showUser may finish the activity when the
        // user is gone.
        hideWaitingDialog();
        showUser();
    }

    /**
     * 邮箱绑好了
     */
    @Override
    public void setUe(UserEntity ue) {
        ToastUtil.show(mContext, getString(R.string.settings_email_bound));
        showUser();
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
        // Reached only from the confirm dialog's right button.
        logout();
    }

    private void logout() {
        // The local sign-out runs first. The chat and third-party steps that follow are each
        // wrapped in their own try, so a failure in either cannot stop the broadcast, the channel
        // reset or finish.
        UserManager.getInstance().logOut();
        try {
            EMClient.getInstance().logout(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // initSDK runs before getPlatform. removeAccount drops the stored third-party
            // authorization for each of the two platforms.
            ShareSDK.initSDK(mContext);
            ShareSDK.getPlatform(QQ.NAME).removeAccount();
            ShareSDK.getPlatform(Wechat.NAME).removeAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Receivers of BROADCAST_LOGIN tell a logout from a login by the "name" extra.
        Intent intent = new Intent(Constant.BROADCAST_LOGIN);
        intent.putExtra("name", "logout");
        sendBroadcast(intent);
        // 退出后频道换回未登录时的频道
        ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
        ToastUtil.show(mContext, getString(R.string.settings_logout_done));
        finish();
    }
}
