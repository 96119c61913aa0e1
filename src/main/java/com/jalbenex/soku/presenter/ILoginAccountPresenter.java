/*
 * Logs a user in with a uid and token, loads the account's profile and steers the screen that
 * follows. netRequest shows a dialog and records the login in UserManager before the request is
 * sent. When the model answers with info 14104, it parses data into UserInfoRequestEntity, updates
 * the chat client nickname on a background thread, notifies the view and broadcast listeners, and
 * finishes the activity. The userInfo field links the callback and networkTask: the callback fills
 * it and the task reads it, so the task is started only after the assignment.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.activity.InterestNewActivity;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.UserInfoRequestEntity;
import com.jalbenex.soku.interface1.ILoginAccountInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.LoginAccountModel;
import com.jalbenex.soku.model.VLoginAccountModel;
import com.jalbenex.soku.util.Utils;

import org.json.JSONObject;

public class ILoginAccountPresenter extends LoginAccountPresenter {

    private ILoginAccountInterface baseInterface;
    private UserInfoRequestEntity userInfo;


    private final LoginAccountModel model;


    public ILoginAccountPresenter(ILoginAccountInterface baseInterface) {

        super(baseInterface);

        this.baseInterface = baseInterface;
        this.model = new VLoginAccountModel();
    }

    /**
     * Strips commas from the user name before setting it as the chat nickname; it runs on its own
     * thread, so an exception inside it is not caught by the try around start.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            EMClient.getInstance().updateCurrentUserNick(userInfo.getInfo().getUSER_NAME().replace(",", ""));


        }
    };

    @Override
    public void netRequest(String tag, final Activity activity, String url, final int uid, final String token) {

        baseInterface.showDialog();

        // Runs before the request is sent, so UserManager holds this uid and token whatever the
        // server answers.
        UserManager.getInstance().login(uid, token);

        baseInterface.setMainAcitivityStr1(token);

        model.setDevice(url);
        model.setUid(uid);
        model.setToken(token);

        // The dialog is hidden on every path below: the 14104 reply, any other code, an exception
        // and a transport failure.
        model.netRequest(tag, new IResultCallBack() {

            @Override
            public void success(JSONObject jsonObj) {
                try {

                    int returnCode = jsonObj.getInt("info");

                    //账户登录成功
                    if (returnCode == 14104) {

                        //保存在UserInfoRequestEntity实体类当中
                        Gson gson = new Gson();
                        String getData = jsonObj.get("data")
                                .toString();

                        userInfo = gson
                                .fromJson(getData, UserInfoRequestEntity.class);

                        //同步环信
                        try {
                            new Thread(networkTask).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        baseInterface.setAccountRequestSuccess(userInfo, uid, token);

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.LOGIN_BROADCAST");
                        intent.putExtra("name", "登录");
                        PPApplication.getContext().sendBroadcast(intent);


                        baseInterface.iHideDialog();

                        // TextUtils.isEmpty is true for both null and an empty string, so a
                        // profile with no HOBBY first opens InterestNewActivity with 120199; the
                        // activity is finished either way.
                        if (TextUtils.isEmpty(userInfo.getInfo().getHOBBY())) {


                            activity.startActivity(Utils.getMyIntent(activity.getApplicationContext(), InterestNewActivity.class, 120199));
                            baseInterface.userEvent(120199);

                        }

                        activity.finish();

                        //登录失败或者数据请求失败
                    } else {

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
