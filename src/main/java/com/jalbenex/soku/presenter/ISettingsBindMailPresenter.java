/*
 * Asks the server to mail a bind code to the entered address for the current user, always with
 * mailType 1. A reply with info 13104 shows a fixed toast saying the code was sent. Any other
 * reply shows errMessage. Failure is ignored.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.ISettingsBindMailInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.SettingsBindMailModel;
import com.jalbenex.soku.model.VSettingsBindMailModel;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

/**
 * 绑定邮箱的第一步：给填的邮箱发验证码（13104 表示已发出），结果用提示告诉用户
 */
public class ISettingsBindMailPresenter extends BasePresenter {

    private final SettingsBindMailModel model;

    public ISettingsBindMailPresenter(ISettingsBindMailInterface baseInterface) {
        super(baseInterface);
        model = new VSettingsBindMailModel();
    }

    public void netRequest(String mail) {
        UserEntity user = UserManager.getInstance().getUserInfo();
        // Only the bind-code request is used; the model's activation request is not called from
        // this presenter.
        model.netBindRequest(user.getUid() + "", mail, user.getToken(), 1, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                // A missing "info" reads as 0 and falls through to the errMessage toast.
                if (json.optInt("info") == 13104) {
                    ToastUtil.show(PPApplication.getContext(), "验证码已发到邮箱");
                } else {
                    ToastUtil.show(PPApplication.getContext(), json.optString("errMessage"));
                }
            }

            @Override
            public void failure() {
            }
        });
    }
}
