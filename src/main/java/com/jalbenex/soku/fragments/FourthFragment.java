package com.jalbenex.soku.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ChatListActivity;
import com.jalbenex.soku.activity.CommentListActivity;
import com.jalbenex.soku.activity.FeedbackNewsActivity;
import com.jalbenex.soku.activity.HistoryActivity;
import com.jalbenex.soku.activity.InterestActivity;
import com.jalbenex.soku.activity.InviteActivity;
import com.jalbenex.soku.activity.ListCouponActivity;
import com.jalbenex.soku.activity.ListMySportActivity;
import com.jalbenex.soku.activity.ListOrderActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.MeAboutUsActivity;
import com.jalbenex.soku.activity.PostListActivity;
import com.jalbenex.soku.activity.SettingsActivity;
import com.jalbenex.soku.activity.SettingsAddrListActivity;
import com.jalbenex.soku.activity.UserFavoriteActivity;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.interface1.IFFourthInterface;
import com.jalbenex.soku.interface1.IMsgReceiverListener;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.FFourthPresenter;
import com.jalbenex.soku.presenter.IFFourthPresenter;
import com.jalbenex.soku.receiver.MsgReceiver;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.CacheUtils;
import com.jalbenex.soku.util.MD5Util;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.CleanCacheDialog;
import com.jalbenex.soku.view.StyleProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Profile page showing avatar, user name, cache size and an unread badge. Most menu entries send a
 * logged-out user to LoginActivity instead of their target.
 */
public class FourthFragment extends PPBaseFragment implements CleanCacheDialog.CleanCacheListener, IFFourthInterface , IMsgReceiverListener{


    CircleImageView ivImg;
    TextView tv_username;
    ImageView ivSetting;
    TextView tvCache;

    TextView tvMsg;

    private LoginReceiver receiver = new LoginReceiver();

    public class LoginReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            init();
        }
    }


    /**
     * Constructed with this fragment as its listener and registered for MSG_BROADCAST in onCreate.
     */
    private MsgReceiver receiver0 = new MsgReceiver(this);





    private Dialog wattingDialog;

    /**
     * Unlike the other entries, this checks only isLogin, not getUserInfo().
     */
    void setting() {
        if (UserManager.getInstance().isLogin()) {
            // The same code goes into the intent and the tracking call. Each destination has its
            // own code; the settings screen shares 120239 with onAddClick.
            startActivity(com.jalbenex.soku.util.Utils.getMyIntent(getActivity(), SettingsActivity.class, 120239));
            userEventTrack(120239);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * When the chat client is not connected, a sign-up request is issued first. ChatListActivity
     * is started in the same call either way.
     */
    void msg() {
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if(!EMClient.getInstance().isConnected()){
                // For example, uid 42 gives "sk_42". The password is the MD5 of that name plus a
                // fixed suffix, so the same uid always yields the same password.
                String name="sk_"+UserManager.getInstance().getUid();
                String s = MD5Util.MD5(name + "CHAT_PASSWORD_SALT");
                signUp(name,s);
            }
            startActivity(com.jalbenex.soku.util.Utils.getMyIntent(getActivity(), ChatListActivity.class, 120238));
            userEventTrack(120238);
        }
    }

    void feedBack() {
        Intent intent = new Intent(getActivity(), FeedbackNewsActivity.class);
        intent = Utils.getMyIntent(intent, 120247);
        startActivity(intent);
        userEventTrack(120247);
    }

    void aboutUs() {
        Intent intent = new Intent(getActivity(), MeAboutUsActivity.class);
        intent = Utils.getMyIntent(intent, 120248);
        startActivity(intent);
        userEventTrack(120248);
    }


    void onAddClick() {
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent = Utils.getMyIntent(intent, 120239);
            startActivity(intent);
            userEventTrack(120239);
        }
    }


    void myCoupon() {
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), ListCouponActivity.class);
            intent = Utils.getMyIntent(intent, 120241);
            startActivity(intent);
            userEventTrack(120241);
        }

    }

    void myOrder() {
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), ListOrderActivity.class);
            intent = Utils.getMyIntent(intent, 120240);
            startActivity(intent);
            userEventTrack(120240);
        }
    }

    void myComment() {
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), CommentListActivity.class);
            intent = Utils.getMyIntent(intent, 120243);
            startActivity(intent);
            userEventTrack(120243);
        }
    }

    void myPost() {
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), PostListActivity.class);
            intent = Utils.getMyIntent(intent, 120244);
            startActivity(intent);
            userEventTrack(120244);
        }
    }

    /**
     * Ids not listed do nothing. rl_clean needs no login; rl_histry, rl_call and rl_sport open
     * without a tracking code.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_favourite:
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), UserFavoriteActivity.class);
                    intent = Utils.getMyIntent(intent, 120242);
                    startActivity(intent);
                    userEventTrack(120242);
                }
                break;
            case R.id.rl_address:
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), SettingsAddrListActivity.class);
                    intent = Utils.getMyIntent(intent, 120246);
                    startActivity(intent);
                    userEventTrack(120246);
                }
                break;
            case R.id.rl_interest:
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), InterestActivity.class);
                    intent = Utils.getMyIntent(intent, 120245);
                    startActivity(intent);
                    userEventTrack(120245);
                }
                break;
            case R.id.rl_histry:
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HistoryActivity.class));
                }
                break;
            case R.id.rl_call:
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), InviteActivity.class));
                }
                break;
            case R.id.rl_clean:
                CleanCacheDialog dialog = new CleanCacheDialog(getActivity(), this);
                dialog.show();
                break;
            case R.id.rl_sport:
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ListMySportActivity.class));
                }
                break;
        }
    }

    public static FourthFragment instance() {
        return new FourthFragment();
    }


    public FourthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout params declared on the XML root are dropped.
        View viewContent = inflater.inflate(R.layout.fragment_fourth, null);
        ButterKnife.bind(this, viewContent);
        // Must exist before signUp or signIn is called, since both dereference it.
        presenter = new IFFourthPresenter(this);

        // Created once per view. Back and outside taps cannot dismiss it; only hideWaitingDialog
        // does.
        wattingDialog = StyleProgressDialog.showLoadingDialog("Processing···", getActivity());
        wattingDialog.setCancelable(false);
        wattingDialog.setCanceledOnTouchOutside(false);
        return viewContent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputed on every start, so returning from another screen shows the current size.
        initCache();
    }

    public void initCache() {
        try {
            // On failure the label keeps its previous text.
            tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext comes from onAttach, which runs before onCreate.
        IntentFilter filter = new IntentFilter("android.intent.action.LOGIN_BROADCAST");
        mContext.registerReceiver(receiver, filter);
        IntentFilter filter0 = new IntentFilter("android.intent.action.MSG_BROADCAST");
        mContext.registerReceiver(receiver0, filter0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }

        if (receiver0 != null) {
            mContext.unregisterReceiver(receiver0);
        }
    }


    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        // Only intents whose "name" extra is "msg" are handled. msgInt starts at 0, so a first
        // count of 0 never reaches showMsg and the badge keeps its layout visibility.
        String name = intent.getExtras().getString("name");
        if(name.equals("msg")){
            // The badge is redrawn only when the count differs from the last one shown.
            if(msgInt!=intent.getExtras().getInt("msg")){
                msgInt=intent.getExtras().getInt("msg");
                showMsg(msgInt);
            }
        }




    }


    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // Right button confirms clearing; the left button does nothing.
        clearCache();
    }

    FFourthPresenter presenter;

    private int msgInt;

    /**
     * Handed to MainActivity in onAttach; any message reloads avatar and name.
     */
    public Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            init();
        }
    };

    /**
     * Logged in: the avatar is loaded by uid and the name comes from the user info, or a
     * placeholder when the info is null. Logged out: default image and the login label.
     */
    private void init() {
        String username = "点击登录";
        if (UserManager.getInstance().isLogin()) {
            ImageLoader.getInstance().displayImage("http://account.example/user/profile/imgSrc.do?type=2&userid=" + UserManager.getInstance().getUid(), ivImg);
            username = UserManager.getInstance().getUserInfo() == null ? "示例用户" : UserManager.getInstance().getUserInfo().getUsername();
        } else {
            ivImg.setImageResource(R.mipmap.user_img);

        }
        tv_username.setText(username);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (mContext == null) {
            mContext = activity;
        }
        ((MainActivity) activity).meHandler(myHandler);

    }



    /**
     * Updates only while logged in and connected to chat; otherwise the badge is left as is. 1..99
     * shows the number, e.g. 150 shows "99+", and 0 or less hides it.
     */
    private void showMsg(int msgInt) {

        if (UserManager.getInstance().isLogin()&&EMClient.getInstance().isConnected()) {
            if (tvMsg != null) {
                if (msgInt > 0 && msgInt < 100) {
                    tvMsg.setText(msgInt + "");
                    tvMsg.setVisibility(View.VISIBLE);
                } else if (msgInt > 99) {
                    tvMsg.setText("99+");
                    tvMsg.setVisibility(View.VISIBLE);
                } else {
                    tvMsg.setVisibility(View.GONE);
                }
            }
        }
    }



    public void signUp(String username,String password) {
        presenter.signUp(getActivity(),username,password);
    }

    @Override
    public void showDialog() {
        showWaitingDialog();
    }

    @Override
    public void hideDialog() {
        hideWaitingDialog();
    }

    @Override
    public void signIn(String username,String password) {
        presenter.signIn(getActivity(),username,password);
    }

    /**
     * The label is refreshed whether or not clearing reports success, and the dialog is hidden on
     * both the normal and the exception path.
     */
    private void clearCache() {
        showWaitingDialog();
        try {
            if (CacheUtils.clearAllCache(mContext)) {
                tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
            } else {
                tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
            }
            hideWaitingDialog();
        } catch (Exception e) {
            e.printStackTrace();
            hideWaitingDialog();
        }
    }


    /**
     * Skips when already showing, so repeated calls do not stack.
     */
    public void showWaitingDialog() {
        if (wattingDialog != null && !wattingDialog.isShowing())
            wattingDialog.show();
    }

    /**
     * Any exception from dismiss is printed and ignored.
     */
    public void hideWaitingDialog() {
        try {
            if (wattingDialog != null && wattingDialog.isShowing())
                wattingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
