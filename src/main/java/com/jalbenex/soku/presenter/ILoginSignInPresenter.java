/*
 * Signs the user into the chat service and then loads the app user profile to finish login.
 * netRequest shows the dialog and starts the chat login. Whichever way that login ends, loginUser
 * runs on the UI thread, so a chat failure is logged but never blocks the app login. loginUser
 * sets device, token and uid on the model. On info 14104 it stores the user, broadcasts the login,
 * and then either routes to interest selection or simply closes the current activity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.activity.InterestNewActivity;
import com.jalbenex.soku.entity.UserInfoRequestEntity;
import com.jalbenex.soku.interface1.ILoginSignInInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.LoginUserInfoModel;
import com.jalbenex.soku.model.VLoginUserInfoModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.Utils;

import org.json.JSONObject;

public class ILoginSignInPresenter extends LoginSignInPresenter {

    private final LoginUserInfoModel model;
    private final ILoginSignInInterface baseInterface;
    public ILoginSignInPresenter(ILoginSignInInterface baseView) {
        super(baseView);
        this.baseInterface = baseView;
        model = new VLoginUserInfoModel();
    }

    @Override
    public void netRequest(String TAG,final Activity activity ,final String username, final String password, final int isNew,final String device,final int uid,final String token) {
        baseInterface.iShowDialog();
        // Each callback from the chat client is moved onto the activity's UI thread with
        // runOnUiThread before it touches the view or the model.
        EMClient.getInstance().login(username, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Conversations are loaded only after a successful chat login, and before
                        // the profile request starts.
                        EMClient.getInstance().chatManager().loadAllConversations();
                        loginUser(device,token,uid,TAG,activity);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        LogUtil.d("登录失败 Error code:" + code + ", message:" + message);
                        // The chat error is logged, and login continues with the profile request
                        // anyway.
                        loginUser(device,token,uid,TAG,activity);
                    }
                });
            }
        });
    }

    /**
     * Called once per netRequest, from whichever chat callback fires.
     */
    private void loginUser(final String device, final String token, final int uid, String TAG, final Activity activity) {
        model.setDevice(device);
        model.setToken(token);
        model.setUid(uid);
        model.netRequest(TAG,new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                try {
                    int intInfo = json.getInt("info");
                    if (intInfo == 14104) {
                        Gson gson = new Gson();
                        UserInfoRequestEntity userInfoRequestEntity = gson.fromJson(json.get("data").toString(), UserInfoRequestEntity.class);
                        // The steps run in this order: store the user, announce the login with a
                        // broadcast whose name extra is the login label, hide the dialog, then
                        // decide where to go next.
                        baseInterface.iInsertUsert(userInfoRequestEntity,uid,token);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.LOGIN_BROADCAST");
                        intent.putExtra("name", "登录");
                        activity.sendBroadcast(intent);
                        baseInterface.iHideDialog();
                        // An empty or null hobby field means no interests are set. In that case
                        // InterestNewActivity is started with request code 120199, and the same
                        // code is reported through userEvent. Either way, the current activity
                        // then finishes.
                        if (TextUtils.isEmpty(userInfoRequestEntity.getInfo().getHOBBY())) {
                            int activityCode = 120199;
                            Intent interestIntent = Utils.getMyIntent(activity.getApplicationContext(), InterestNewActivity.class, activityCode);
                            activity.startActivity(interestIntent);
                            baseInterface.userEvent(activityCode);
                        }
                        activity.finish();
                    } else {
                        // Any info code other than 14104 just hides the dialog and leaves the user
                        // on the current screen.
                        baseInterface.iHideDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.iHideDialog();
                }
            }

            @Override
            public void failure() {
                baseInterface.iHideDialog();
            }
        });
    }
}
