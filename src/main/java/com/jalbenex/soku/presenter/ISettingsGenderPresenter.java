/*
 * Sends the chosen gender as an int under the GENDER key, with modtype 2. On info 14304 the
 * captured user's sex is set and saved through UserManager; any other reply shows errMessage. Both
 * callback paths hide the waiting dialog.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.ISettingsGenderInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.SettingsGenderModel;
import com.jalbenex.soku.model.VSettingsGenderModel;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

/**
 * 设置里改性别（1 男、2 女、0 保密）：服务器改好（14304）后存进本地用户
 */
public class ISettingsGenderPresenter extends BasePresenter {

    private final ISettingsGenderInterface baseInterface;
    private final SettingsGenderModel model;

    public ISettingsGenderPresenter(ISettingsGenderInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VSettingsGenderModel();
    }

    public void netRequest(final int gender) {
        final UserEntity user = UserManager.getInstance().getUserInfo();
        // The model turns the int into a decimal string, so 1 is sent as "1".
        model.netUpdataRequest(user.getUid() + "", "GENDER", 2, gender, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                // When "info" is missing, optInt gives 0, so the local user is not changed and the
                // errMessage toast is shown.
                if (json.optInt("info") == 14304) {
                    user.setSex(gender);
                    UserManager.getInstance().updateUserInfo(user);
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
    }
}
