/*
 * Completes a login in two stages. First it signs in to the EMClient chat service with the view's
 * credentials, then it fetches the account info through VMainAccountModel. On the success code it
 * updates UserManager, sets the chat nickname on a new thread, shows the name in the view and
 * broadcasts LOGIN_BROADCAST. Chat login errors, progress and request failures are all ignored.
 */
package com.jalbenex.soku.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.UserInfoRequestEntity;
import com.jalbenex.soku.interface1.IMainEMLoginInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VMainAccountModel;

import org.json.JSONObject;

public class MainSignPresenter extends BasePresenter {

    private final IMainEMLoginInterface viewInterface;
    /**
     * Written just before networkTask's thread is started; Thread.start makes that write visible
     * to the new thread.
     */
    private String name;
    private final VMainAccountModel model;;

    public MainSignPresenter(IMainEMLoginInterface baseInterface) {
        super(baseInterface);
        this.viewInterface = baseInterface;
        model = new VMainAccountModel();
    }

    public void netRequest(String TAG) {
        EMClient.getInstance().login(viewInterface.getUserName(), viewInterface.getPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                viewInterface.setEMResult();

                EMClient.getInstance().chatManager().loadAllConversations();
                // The model's device, token and uid are overwritten from the view on each login,
                // so no values from an earlier login remain.
                model.setDevice(viewInterface.getDevice());
                model.setToken(viewInterface.getToken());
                model.setUid(viewInterface.getUid());
                model.netRequest(TAG, new IResultCallBack() {
                    @Override
                    public void success(JSONObject object) {
                        try {
                            // Any other info value, like failure(), leaves the user info and
                            // nickname unchanged and sends no broadcast.
                            if (object.getInt("info") == 14104) {
                                Gson gson = new Gson();
                                UserInfoRequestEntity userInfoRequestEntity = gson.fromJson(object.get("data").toString(), UserInfoRequestEntity.class);
                                UserManager.getInstance().updateUserInfo(userInfoRequestEntity, viewInterface.getMyLRE(), "mail");

                                // Commas are stripped, so "a,b" becomes "ab"; a null info or
                                // USER_NAME throws into the outer catch before the view update or
                                // the broadcast.
                                name = userInfoRequestEntity.getInfo().getUSER_NAME().replace(",", "");
                                try {
                                    // Each successful login starts one new thread for the nickname
                                    // update.
                                    new Thread(networkTask).start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                viewInterface.setMyUserName(name);

                                /**
                                 * 登录成功后 通知其它activity
                                 */
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.LOGIN_BROADCAST");
                                intent.putExtra("name", "登录");
                                PPApplication.getContext().sendBroadcast(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure() {

                    }
                });

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Reads the shared name field when the thread runs, not when this Runnable is created.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            //更新环信昵称
            EMClient.getInstance().updateCurrentUserNick(name.replace(",", ""));
        }
    };

}
