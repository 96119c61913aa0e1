/*
 * Completes a third-party (open account) login. The request is tagged with the stored device id
 * and sends the open name, openid and unionid through the model. On success the parsed account
 * data goes to the view so it can store it and continue sign-up. username, userimg and usergender
 * are not sent; they are only carried through to the view's setInsertAndSignUp call.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.entity.LoginRequestEntity;
import com.jalbenex.soku.interface1.ILoginOpenAccountInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VLoginOpenAccountModel;

import org.json.JSONObject;

public class ILoginOpenAccountPresenter extends LoginOpenAccountPresenter {
    private final VLoginOpenAccountModel model;
    private ILoginOpenAccountInterface baseInterface;
    public ILoginOpenAccountPresenter(ILoginOpenAccountInterface baseView) {
        super(baseView);
        this.baseInterface = baseView;
        model = new VLoginOpenAccountModel();
    }

    @Override
    public void netRequest(final String TAG, String openName, String openid, final String unionid, final String username, final String userimg,final String usergender) {
        // The same device id goes to the view and into the request, which keeps the two in step.
        String device = DeviceDao.getInstance().getDevice();
        baseInterface.setDevice(device);
        model.setDevice(device);
        model.setOpenId(openid);
        model.setOpenName(openName);
        model.setUnionid(unionid);
        model.netRequest(TAG,new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    int intInfo = jsonObject.getInt("info");
                    // Only info 12303 counts as success. Any other code, a missing field or a
                    // parse error just hides the dialog and shows no message.
                    if (12303 == intInfo) {
                        Gson gson = new Gson();
                        LoginRequestEntity loginRequestEntity = gson.fromJson(jsonObject.get("data").toString(), LoginRequestEntity.class);
                        baseInterface.setMyLRE(loginRequestEntity);
                        baseInterface.setInsertAndSignUp(loginRequestEntity,username,userimg,usergender);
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
