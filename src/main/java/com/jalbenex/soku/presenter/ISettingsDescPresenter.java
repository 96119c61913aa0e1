/*
 * Sends a new signature under the COMMENT key, with modtype 2. The text is URL-encoded twice
 * before sending and also sent in raw form. The waiting dialog is shown once encoding has
 * succeeded and is hidden on both success and failure. Info 14304 stores the raw text as the
 * user's signature; other replies show errMessage.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.ISettingsDescInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.SettingsDescModel;
import com.jalbenex.soku.model.VSettingsDescModel;
import com.jalbenex.soku.util.ToastUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 设置里改个人描述（签名，字段 COMMENT）：编码两次发出，服务器改好（14304）后存进本地用户
 */
public class ISettingsDescPresenter extends BasePresenter {

    private final ISettingsDescInterface baseInterface;
    private final SettingsDescModel model;

    public ISettingsDescPresenter(ISettingsDescInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VSettingsDescModel();
    }

    public void netRequest(final String desc) {
        final UserEntity user = UserManager.getInstance().getUserInfo();
        String value;
        try {
            // For example, "a b" becomes "a+b" and then "a%2Bb" after the second pass.
            value = URLEncoder.encode(URLEncoder.encode(desc, "utf-8"), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        baseInterface.showWattingDialog();
        model.netUpdataRequest(user.getUid() + "", "COMMENT", 2, value, desc, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                // The signature is saved from the raw desc, not the encoded value that was sent.
                if (json.optInt("info") == 14304) {
                    user.setSignature(desc);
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
