/*
 * Reads the current user, sends the mailed code with mailType 1, and picks the password or
 * no-password request depending on pwd. When the reply's info is 13204, the same user object gets
 * the email and emailStatus 1, is saved through UserManager, and is passed to the view. Any other
 * info shows the server's errMessage. A network failure does nothing.
 */
package com.jalbenex.soku.presenter;

import android.text.TextUtils;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.ISettingsBindMailCodeInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.SettingsBindMailCodeModel;
import com.jalbenex.soku.model.VSettingsBindMailCodeModel;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

/**
 * 绑定邮箱的第二步：用验证码绑定（填了密码的同时设登录密码），绑好（13204）后本地用户记下邮箱并交给页面
 */
public class ISettingsBindMailCodePresenter extends BasePresenter {

    private final ISettingsBindMailCodeInterface baseInterface;
    private final SettingsBindMailCodeModel model;

    public ISettingsBindMailCodePresenter(ISettingsBindMailCodeInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VSettingsBindMailCodeModel();
    }

    public void netRequest(final String mail, String code, String pwd) {
        // The callback modifies this captured instance, not whatever UserManager holds when the
        // reply arrives.
        final UserEntity user = UserManager.getInstance().getUserInfo();
        IResultCallBack back = new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                // optInt gives 0 when "info" is missing, so such a reply takes the toast branch;
                // optString gives an empty string when errMessage is absent.
                if (json.optInt("info") == 13204) {
                    user.setEmail(mail);
                    user.setEmailStatus(1);
                    UserManager.getInstance().updateUserInfo(user);
                    baseInterface.setUe(user);
                } else {
                    ToastUtil.show(PPApplication.getContext(), json.optString("errMessage"));
                }
            }

            @Override
            public void failure() {
            }
        };
        // TextUtils.isEmpty is true for both null and "", so either one picks the request without
        // a password.
        if (TextUtils.isEmpty(pwd)) {
            model.netNoPwdBindRequest(user.getUid() + "", mail, code, 1, user.getToken(), back);
        } else {
            model.netPwdBindRequest(user.getUid() + "", mail, code, 1, user.getToken(), pwd, back);
        }
    }
}
