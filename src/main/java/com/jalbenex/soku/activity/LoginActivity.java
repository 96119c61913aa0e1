/*
 * Runs the login screen: phone-and-password sign-in, or QQ/WeChat authorization through ShareSDK,
 * followed by a chain of presenter requests whose results come back into this class through the
 * interfaces it implements. A password login starts at kiwiPresenter. A third-party login starts
 * with showUser, and its result is posted as a Message to a LoginHandler built around this
 * activity. Each callback starts the next request: open-account lookup, KIWI login, KIWI info,
 * then the user insert, then signUp or signIn. The steps share openname, device and the loading
 * dialog, so openname must be set before the open-account and insert requests run.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.Listener.TextWatcherAfterChange;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.ChannelDao;
import com.jalbenex.soku.entity.EBLog;
import com.jalbenex.soku.entity.KIWIInfoDataEntity;
import com.jalbenex.soku.entity.KIWILoginRequestEntity;
import com.jalbenex.soku.entity.LoginRequestEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.entity.UserInfoRequestEntity;
import com.jalbenex.soku.handler1.LoginHandler;
import com.jalbenex.soku.interface1.ILoginAccountInterface;
import com.jalbenex.soku.interface1.ILoginInsertUserPresenterInterface;
import com.jalbenex.soku.interface1.ILoginKIWIInfoInterface;
import com.jalbenex.soku.interface1.ILoginKIWIInterface;
import com.jalbenex.soku.interface1.ILoginOpenAccountInterface;
import com.jalbenex.soku.interface1.ILoginOpenInterface;
import com.jalbenex.soku.interface1.ILoginOpenKIWIInterface;
import com.jalbenex.soku.interface1.ILoginSignInInterface;
import com.jalbenex.soku.interface1.ILoginSignUpInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.ILoginAccountPresenter;
import com.jalbenex.soku.presenter.ILoginInsertUserPresenter;
import com.jalbenex.soku.presenter.ILoginKIWIInfoPresenter;
import com.jalbenex.soku.presenter.ILoginKIWIPresenter;
import com.jalbenex.soku.presenter.ILoginOpenAccountPresenter;
import com.jalbenex.soku.presenter.ILoginOpenKIWIPresenter;
import com.jalbenex.soku.presenter.ILoginSignInPresenter;
import com.jalbenex.soku.presenter.ILoginSignUpPresenter;
import com.jalbenex.soku.util.MD5Util;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Each presenter is built with this activity as its view, so every interface method here is a
 * callback that a presenter reaches once its request finishes.
 */
public class LoginActivity extends PPBaseActivity implements PlatformActionListener,
        View.OnClickListener, ILoginOpenInterface, ILoginKIWIInterface, ILoginAccountInterface, ILoginOpenKIWIInterface, ILoginKIWIInfoInterface, ILoginOpenAccountInterface, ILoginInsertUserPresenterInterface, ILoginSignUpInterface, ILoginSignInInterface {

    TextView tv_login_regist, tv_login_btn, tv_login_forget_pwd;
    EditText et_login_pwd, et_login_name;
    LinearLayout ll_login_qq, ll_login_wechat;

    /**
     * Set to "wechat" or "qq" when a third-party button is clicked. It is sent as the platform
     * name in loginOpen and as the login value in insertUser, and stays empty for a password
     * login.
     */
    private String openname = "";
    /**
     * Filled only by the setDevice callback and passed to the account and sign-in requests; until
     * that callback runs it is the empty string.
     */
    private String device = "";
    /**
     * Shared by both input fields, so an edit to either one re-evaluates whether the login button
     * is enabled.
     */
    TextWatcher loginWatcher = new TextWatcherAfterChange() {
        @Override
        public void afterTextChanged(Editable s) {
            //验证是否能进行点击
            checkCanLogin();
        }
    };

    private Handler handler;
    private Platform qq;
    private Platform wx;
    private InputMethodManager imm;
    /**
     * What codes sent to the handler; onComplete, onError and onCancel pick one of the first three
     * according to how authorization ended.
     */
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_LOGIN = 4;
    private ILoginKIWIPresenter kiwiPresenter;
    private ILoginOpenAccountPresenter openAccountPresenter;
    private ILoginOpenKIWIPresenter openKIWIPresenter;
    private ILoginKIWIInfoPresenter infoPresenter;
    private ILoginAccountPresenter accountPresenter;
    private ILoginInsertUserPresenter insertUserPresenter;
    private ILoginSignUpPresenter signUpPresenter;
    private ILoginSignInPresenter signInPresenter;
    /**
     * Holds the platform handed to iLoginOpen, so the authorized platform stays reachable after
     * the open-login step.
     */
    private Platform platform;
    LoginRequestEntity myLRE;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // actionId is a field of the base activity and is set before any view work.
        this.actionId = 110017;
        // Order matters: initListener needs the views found here, and initData calls
        // checkCanLogin, which reads both EditTexts.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tv_login_regist = (TextView) findViewById(R.id.tv_login_regist);
        et_login_name = (EditText) findViewById(R.id.et_login_name);
        et_login_pwd = (EditText) findViewById(R.id.et_login_pwd);
        tv_login_btn = (TextView) findViewById(R.id.tv_login_btn);
        tv_login_forget_pwd = (TextView) findViewById(R.id.tv_login_forget_pwd);
        ll_login_wechat = (LinearLayout) findViewById(R.id.ll_login_wechat);
        ll_login_qq = (LinearLayout) findViewById(R.id.ll_login_qq);
    }

    private void initListener() {
        et_login_name.setOnClickListener(this);
        et_login_pwd.setOnClickListener(this);
        tv_login_regist.setOnClickListener(this);
        tv_login_btn.setOnClickListener(this);
        tv_login_forget_pwd.setOnClickListener(this);
        ll_login_wechat.setOnClickListener(this);
        ll_login_qq.setOnClickListener(this);
        et_login_name.addTextChangedListener(loginWatcher);
        et_login_pwd.addTextChangedListener(loginWatcher);
    }

    private void initData() {
        //初始化各Presenter
        kiwiPresenter = new ILoginKIWIPresenter(this);
        openKIWIPresenter = new ILoginOpenKIWIPresenter(this);
        openAccountPresenter = new ILoginOpenAccountPresenter(this);
        insertUserPresenter = new ILoginInsertUserPresenter(this);
        signUpPresenter = new ILoginSignUpPresenter(this);
        infoPresenter = new ILoginKIWIInfoPresenter(this);
        accountPresenter = new ILoginAccountPresenter(this);
        signInPresenter = new ILoginSignInPresenter(this);

        // The dialog exists before any click can reach showDialog, and onDestroy dismisses it.
        loadingDialog = new LoadingDialog(mContext);

        // The SDK must be initialized before onClick calls ShareSDK.getPlatform; onDestroy stops
        // it.
        ShareSDK.initSDK(mContext);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //登录按钮状态初始化
        checkCanLogin();

        // onComplete hands its result to this handler in a Message, so the user-info result is
        // processed from the handler's message queue rather than inside the ShareSDK callback.
        handler = new LoginHandler(this);

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.et_login_name://手机号输入框
                // Forces the keyboard open on a tap, even when the field already has focus.
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.et_login_pwd://密码输入框
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.tv_login_regist://注册
                startActivity(Utils.getMyIntent(new Intent(this, RegistActivity.class), 120063));
                userEventTrack(120063);
                break;
            case R.id.tv_login_btn://登录
                // The dialog stays up until a presenter calls iHideDialog or an error path calls
                // hideDialog.
                showDialog();
                userEventTrack(120062);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(tv_login_btn.getWindowToken(), 0);
                // The password is passed before the name, matching the presenter's parameter
                // order.
                kiwiPresenter.netRequest(TAG, this, et_login_pwd.getText().toString(), et_login_name.getText().toString());
                break;
            case R.id.tv_login_forget_pwd://忘记密码

                userEventTrack(120061);
                startActivity(Utils.getMyIntent(new Intent(mContext, FogotPwdActivity.class), 120061));
                break;
            case R.id.ll_login_wechat://微信登录
                showDialog();
                openname = "wechat";
                // An open chat connection is closed before third-party authorization starts, so
                // the new account does not reuse the previous session.
                if (EMClient.getInstance().isConnected()) {
                    EMClient.getInstance().logout(false);
                }

                // Getting the platform and authorizing it are both repeated on every click, and
                // the result is kept in wx so onError and onCancel can later remove its account.
                wx = ShareSDK.getPlatform(Wechat.NAME);//获取平台验证登录数据
                authorize(wx);
                userEventTrack(120059);
                break;
            case R.id.ll_login_qq://qq登录
                showDialog();
                openname = "qq";
                if (EMClient.getInstance().isConnected()) {
                    EMClient.getInstance().logout(false);
                }

                qq = ShareSDK.getPlatform(QQ.NAME);//获取平台验证登录数据
                authorize(qq);
                userEventTrack(120060);
                break;

            default:
                break;
        }
    }

    @Override
    public void showDialog() {
        loadingDialog.showDialog();
    }

    @Override
    public void setMainAcitivityStr1(String string) {
        MainActivity.str1 = string;
    }

    void hideDialog() {
        loadingDialog.hideDialog();
    }


    /**
     * 判断登录按钮是否允许点击
     */
    public void checkCanLogin() {
        // Trimming means whitespace-only input counts as empty.
        String phoneStr = et_login_name.getText().toString().trim();
        String pwdStr = et_login_pwd.getText().toString().trim();

        // Example: name "abc" and password "   " gives a pwdStr of length 0, so the button is
        // disabled and painted with login_text; both fields non-blank enables it and paints it
        // theme_red.
        if (phoneStr.length() > 0 && pwdStr.length() > 0) {
            tv_login_btn.setEnabled(true);
            tv_login_btn.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_red));
        } else {
            tv_login_btn.setEnabled(false);
            tv_login_btn.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.login_text));
        }

    }

    /**
     * Releases the dialog window and the ShareSDK instance that initData created.
     */
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        ShareSDK.stopSDK(this);
    }

    /**
     * 执行授权,获取用户信息
     */
    private void authorize(Platform plat) {
        // A null platform returns at once, without starting authorization.
        if (plat == null) {
            return;
        }

        plat.setPlatformActionListener(this);
        // 关闭SSO授权
        plat.SSOSetting(false);

        // 获取用户资料
        plat.showUser(null);
    }

    /**
     * 获取用户资料<BR>
     * 输入：platform:平台源，action：行为，res：返回的用户资料<br>
     * 返回：null
     */
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        // Only a user-info result is forwarded. The message carries the platform name and the raw
        // profile map as a two-element array.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = Message.obtain();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[]{platform.getName(), res};
            handler.sendMessage(msg);
        }
        // These two calls run for every completed action, not only for user info.
        EventBus.getDefault().post(new EBLog());
        ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);


    }

    /**
     * 获取用户资料失败<BR>
     * 输入：platform:平台源，action：行为，t：异常<br>
     * 返回：null
     */
    public void onError(Platform platform, int action, Throwable t) {

        // Whatever the action, the dialog is hidden and the stack trace printed; the code below
        // runs only for a user-info failure.
        hideDialog();
        t.printStackTrace();
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
            // The stored authorization of each platform fetched so far is removed, so the next
            // attempt authorizes again.
            if (qq != null) {
                qq.removeAccount();
            }
            if (wx != null) {
                wx.removeAccount();
            }
            hideDialog();
            hideWaitingDialog();
            ToastUtil.show(mContext, "登录失败");
        }

    }

    /**
     * 用户取消授权
     */
    public void onCancel(Platform platform, int action) {
        // A cancel is handled only for the user-info action: the handler is told, the user gets a
        // toast and the dialogs are hidden.
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
            ToastUtil.show(mContext, "取消登录");
            hideDialog();
            hideWaitingDialog();
            // Exceptions thrown by either removeAccount call are printed and swallowed, so the
            // cancel path always completes.
            try {
                qq.removeAccount();
                wx.removeAccount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void userEvent(int eventId) {
        userEventTrack(eventId);
    }

    //获取用户信息
    public void sokuInfo(int sokuId, String sokuToken) {
        // Sends the device value as it stands now, which is empty if setDevice has not run yet.
        accountPresenter.netRequest(TAG, this, device, sokuId, sokuToken);
    }

    //用本地服务器请求kiwi
    private void loginKiwi(KIWILoginRequestEntity request) {
        openKIWIPresenter.netRequest(TAG, request);
    }

    //获取kiwi用户信息
    private void getKiwiInfo(int kiwiId, String kiwiToken, int sokuId, String sokuToken, boolean toSignUp) {
        // toSignUp goes through the request unchanged and returns in setLoginKIWIInfoSuccess,
        // where it picks signUp or signIn.
        infoPresenter.netRequest(TAG, kiwiId, kiwiToken, sokuId, sokuToken, toSignUp);
    }

    //用openid登录获取信息
    public void loginOpen(String username, String accesstoken, String imgUrl, String nickname, String gender) {
        // openname tells the presenter which third-party platform the credentials came from.
        openAccountPresenter.netRequest(TAG, openname, username, accesstoken, imgUrl, nickname, gender);
    }

    //插入用户数据
    public void insertUser(int sokuID, String username, String imgsrc, Object gender, int
            hasPwd, String token, String login) {
        insertUserPresenter.netRequest(TAG, sokuID, username, imgsrc, gender, hasPwd, token, login);
        // The event and channel setup run as soon as the insert request starts, not when it
        // finishes.
        EventBus.getDefault().post(new EBLog());
        ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
    }

    //注册
    private void signUp(String username, String phone, int sokuId, String token, int toSignIn) {
        // Unlike the other requests, this one passes the activity itself rather than TAG.
        signUpPresenter.netRequest(this, username, phone, sokuId, token, toSignIn);
    }

    //登录
    private void signIn(String username, String password, int sokuId, String token, int type) {
        signInPresenter.netRequest(TAG, this, username, password, type, device, sokuId, token);

    }

    @Override
    public void iLoginOpen(Platform platform, String number, String username, String accesstoken, String imgUrl, String gender) {
        this.platform = platform;
        // With no number, username goes first and an empty string second. Otherwise WeChat puts
        // number first and username second, and QQ puts username first and number second. Example:
        // openname "wechat" with number "N" calls loginOpen("N", username, …).
        if (TextUtils.isEmpty(number)) {
            loginOpen(username, "", accesstoken, imgUrl, gender);
        } else {
            if (openname.equals("wechat")) {
                loginOpen(number, username, accesstoken, imgUrl, gender);
            } else {
                loginOpen(username, number, accesstoken, imgUrl, gender);
            }
        }
    }

    @Override
    public void iSignIn(String username, String phone, int sokuId, String token, int loginType) {
        signIn(username, phone, sokuId, token, loginType);
    }

    @Override
    public void setDevice(String string) {
        device = string;
    }

    @Override
    public void setMyLRE(LoginRequestEntity loginRequest) {
        myLRE = loginRequest;
    }

    @Override
    public void setInsertAndSignUp(LoginRequestEntity loginRequest, String username, String imgUrl, String gender) {
        try {
            // Both platform authorizations are cleared before the insert. Exceptions are printed
            // and skipped so the insert and sign-up still run.
            ShareSDK.getPlatform(QQ.NAME).removeAccount();
            ShareSDK.getPlatform(Wechat.NAME).removeAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The userid string must parse as an int, or parseInt throws before either request starts.
        insertUser(Integer.parseInt(loginRequest.getUserid()),
                username, imgUrl, gender,
                loginRequest.getHaspwd() ? 1 : 0, loginRequest.getToken(),
                openname);//插入到自己的服务器中
        setSignUp(loginRequest);
    }

    @Override
    public void setSignUp(LoginRequestEntity loginRequest) {
        // The chat account name is derived from the server user id: userid "42" gives username
        // "sk_42" and a password of MD5 of "sk_42" plus a fixed suffix. isnew true sends 1.
        signUp("sk_" + loginRequest.getUserid(),
                MD5Util.MD5("sk_" + loginRequest.getUserid() + "YOUR_PASSWORD_SALT"),
                Integer.parseInt(loginRequest.getUserid()),
                loginRequest.getToken(), loginRequest.getIsnew() ? 1 : 0);
    }

    @Override
    public void iGetKiwiInfo(LoginRequestEntity loginRequest, KIWILoginRequestEntity kiwiLoginRequest) {
        getKiwiInfo(kiwiLoginRequest.getData().getUid(),
                kiwiLoginRequest.getData().getToken(),
                Integer.parseInt(loginRequest.getUserid()),
                loginRequest.getToken(), true);//从KIWI服务器中获取用户信息
    }

    @Override
    public void iHideDialog() {
        hideDialog();
    }


    @Override
    public void setLoginKIWIInfoSuccess(KIWIInfoDataEntity kiwiInfoRequest, int sokuId, String sokuToken, boolean toSignUp) {
        // The username loses every comma before the insert. toSignUp picks the sign-up or sign-in
        // request, both with the same derived credentials and a flag of 1; iGetKiwiInfo always
        // passes true.
        UserEntity ue = new UserEntity(kiwiInfoRequest, sokuId, sokuToken);
        insertUser(sokuId,
                ue.getUsername().replace(",", ""),
                ue.getImgsrc(), ue.getSex(),
                ue.getHaspwd(), sokuToken, ue.getLogin());//插入到自己的服务器中
        if (toSignUp)
            signUp("sk_" + sokuId,
                    MD5Util.MD5("sk_" + sokuId + "YOUR_PASSWORD_SALT"),
                    sokuId, sokuToken, 1);
        else
            signIn("sk_" + sokuId,
                    MD5Util.MD5("sk_" + sokuId + "YOUR_PASSWORD_SALT"),
                    sokuId, sokuToken, 1);


    }

    private String myUsername = "";

    @Override
    public void setAccountRequestSuccess(UserInfoRequestEntity userInfoRequest, int sokuId, String sokuToken) {
        // The name is stored in myUsername with commas removed, the same value sent to insertUser.
        myUsername = userInfoRequest.getInfo().getUSER_NAME().replace(",", "");
        // hasPwd is always sent as 0 on this path, unlike setInsertAndSignUp, which takes it from
        // the response.
        insertUser(sokuId,
                userInfoRequest.getInfo().getUSER_NAME().replace(",", ""),
                userInfoRequest.getInfo().getIMG_SRC(),
                userInfoRequest.getInfo().getGENDER(), 0, sokuToken, openname);//插入到自己的服务器中
    }

    @Override
    public void setBaseJsonKIWIRequestSuccess(KIWILoginRequestEntity kiwiLoginRequest) {
        // Forwards the first KIWI response to the server's KIWI login request.
        loginKiwi(kiwiLoginRequest);
    }


    @Override
    public void iInsertUsert(UserInfoRequestEntity userInfoRequest, int sokuId, String sokuToken) {
        // Same insert as setAccountRequestSuccess, reached through the insert-user interface
        // instead.
        myUsername = userInfoRequest.getInfo().getUSER_NAME().replace(",", "");
        insertUser(sokuId,
                userInfoRequest.getInfo().getUSER_NAME().replace(",", ""),
                userInfoRequest.getInfo().getIMG_SRC(),
                userInfoRequest.getInfo().getGENDER(), 0, sokuToken, openname);//插入到自己的服务器中
    }

    @Override
    public void iSokuInfo(int sokuId, String sokuToken) {
        // The account lookup that follows uses device as it stands at this point.
        sokuInfo(sokuId, sokuToken);

    }

    UserEntity ue;

    @Override
    public void setUe(UserEntity ue) {
        // Keeps the UserEntity a presenter hands back.
        this.ue = ue;
    }

    @Override
    public void iShowDialog() {
        showDialog();
    }
}
