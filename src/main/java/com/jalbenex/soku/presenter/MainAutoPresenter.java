/*
 * Re-checks a stored login. Without a cached token and device it signs out at once. Otherwise it
 * queries the server through VMainAutoModel, and then either saves the new token and reports
 * success to the view, or tears the session down. A teardown clears UserManager, logs out of the
 * EMClient chat session and tells the view; after a server reply it also removes the QQ and WeChat
 * ShareSDK authorization.
 */
package com.jalbenex.soku.presenter;

import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.entity.LoginRequestEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IMainAutoInerface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.MainModel;
import com.jalbenex.soku.model.VMainAutoModel;
import com.jalbenex.soku.util.LogUtil;

import org.json.JSONObject;

public class MainAutoPresenter extends BasePresenter {

    private final IMainAutoInerface viewInterface;
    private final MainModel model = new VMainAutoModel();

    public MainAutoPresenter(IMainAutoInerface baseInterface) {
        super(baseInterface);
        this.viewInterface = baseInterface;
    }

    public void netRequest(String TAG) {
        String token = UserManager.getInstance().getToken();
        String device = DeviceDao.getInstance().getDevice();

        // A null or empty token or device means no request is sent, and this local logout leaves
        // the ShareSDK accounts in place.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(device)) {
            try {
                UserManager.getInstance().logOut();
                EMClient.getInstance().logout(true);
                viewInterface.setAutoFailure();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            model.netRequest(TAG, new IResultCallBack() {
                @Override
                public void success(JSONObject object) {
                    try {
                        LogUtil.showLog("autolog", object.toString());
                        // device is read again from DeviceDao when the reply arrives, not taken
                        // from the outer local, and is passed on to the view.
                        String device = DeviceDao.getInstance().getDevice();
                        if (12206 == object.getInt("info")) {
                            Gson gson = new Gson();
                            LoginRequestEntity loginRequestEntity = gson.fromJson(object.get("data").toString(), LoginRequestEntity.class);
                            // A non-numeric userid throws NumberFormatException and lands in the
                            // outer catch, which logs the user out. Any exception from parsing,
                            // UserManager or setAutoSuccess does the same.
                            int uid = Integer.parseInt(loginRequestEntity.getUserid());
                            String token = loginRequestEntity.getToken();
                            // Only setToken is applied to the record read from UserManager before
                            // it is written back.
                            UserEntity userInfo = UserManager.getInstance().getUserInfo();
                            userInfo.setToken(token);
                            UserManager.getInstance().updateUserInfo(userInfo);
                            viewInterface.setAutoSuccess(loginRequestEntity, uid, token, device);
                        } else {
                            // All steps sit in one try, so if logOut throws, the chat logout,
                            // setAutoFailure and the ShareSDK removals are all skipped.
                            try {
                                UserManager.getInstance().logOut();
                                EMClient.getInstance().logout(true);
                                viewInterface.setAutoFailure();
                                // 移除授权
                                ShareSDK.getPlatform(QQ.NAME).removeAccount();
                                ShareSDK.getPlatform(Wechat.NAME).removeAccount();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        try {
                            UserManager.getInstance().logOut();
                            EMClient.getInstance().logout(true);
                            viewInterface.setAutoFailure();
                            // 移除授权
                            ShareSDK.getPlatform(QQ.NAME).removeAccount();
                            ShareSDK.getPlatform(Wechat.NAME).removeAccount();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }

                // failure() only tells the view; unlike a non-12206 reply, it does not log out
                // locally or from chat.
                @Override
                public void failure() {
                    viewInterface.setAutoFailure();
                }
            });
        }


    }
}
