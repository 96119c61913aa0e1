/*
 * Changes the nickname. It shows a waiting dialog, then sends the name with the user's uid,
 * modtype 2 and the user's token. On info 14304 the name is saved into the local user and a
 * BROADCAST_LOGIN intent is sent. Other replies show errMessage. The dialog is hidden on every
 * outcome: success, failure, or an exception thrown while building the request.
 */
package com.jalbenex.soku.presenter;

import android.content.Intent;

import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.ISettingsUsernameInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.SettingsUsernameModel;
import com.jalbenex.soku.model.VSettingsUsernameModel;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

/**
 * 设置里改昵称：服务器改好（14304）后存进本地用户并广播 BROADCAST_LOGIN，等待框收起时页面重新显示
 */
public class ISettingsUsernamePresenter extends BasePresenter {

    private final ISettingsUsernameInterface baseInterface;
    private final SettingsUsernameModel model;

    public ISettingsUsernamePresenter(ISettingsUsernameInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VSettingsUsernameModel();
    }

    public void netRequest(final String username) {
        final UserEntity user = UserManager.getInstance().getUserInfo();
        // The dialog is opened before the try block, so every path below must hide it, including
        // the catch.
        baseInterface.showWattingDialog();
        try {
            model.netUpdataRequest(username, user.getUid() + "", 2, user.getToken(), new IResultCallBack() {
                @Override
                public void success(JSONObject json) {
                    if (json.optInt("info") == 14304) {
                        user.setUsername(username);
                        // The user is saved before the broadcast, so the stored user already has
                        // the new name when the intent goes out.
                        UserManager.getInstance().updateUserInfo(user);
                        // 通知各页面（“我的”页等）按新的用户信息刷新
                        Intent intent = new Intent(Constant.BROADCAST_LOGIN);
                        intent.putExtra("name", "登录");
                        PPApplication.getContext().sendBroadcast(intent);
                    } else {
                        ToastUtil.show(PPApplication.getContext(), json.optString("errMessage"));
                    }
                    baseInterface.hideWattingDialog();
                }

                @Override
                public void failure() {
                    baseInterface.hideWattingDialog();
                }
            });
        } catch (Exception e) {
            // This covers the model's declared UnsupportedEncodingException and a
            // NumberFormatException from a bad uid; no callback follows either one, so the dialog
            // is hidden here.
            e.printStackTrace();
            baseInterface.hideWattingDialog();
        }
    }
}
