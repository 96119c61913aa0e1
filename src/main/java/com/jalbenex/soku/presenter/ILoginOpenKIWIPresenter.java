/*
 * Exchanges a successful KIWI login for an app session. The uid from the KIWI login entity and the
 * stored device id are sent through the model. On info 12303 the parsed data goes to the view
 * together with the original KIWI entity for the next step. Every other outcome only hides the
 * dialog.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.entity.KIWILoginRequestEntity;
import com.jalbenex.soku.entity.LoginRequestEntity;
import com.jalbenex.soku.interface1.ILoginOpenKIWIInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VLoginOpenKIWIModel;

import org.json.JSONObject;

public class ILoginOpenKIWIPresenter extends LoginOpenKIWIPresenter {
    private final VLoginOpenKIWIModel model;
    private final ILoginOpenKIWIInterface baseInterface;
    public ILoginOpenKIWIPresenter(ILoginOpenKIWIInterface baseView) {
        super(baseView);
        this.baseInterface = baseView;
        model = new VLoginOpenKIWIModel();
    }

    @Override
    public void netRequest(final String TAG, final KIWILoginRequestEntity login) {
        String device = DeviceDao.getInstance().getDevice();
        baseInterface.setDevice(device);
        // login.getData() must be non-null. If it is null, a NullPointerException is thrown here,
        // before any request is made.
        int uid = login.getData().getUid();
        model.setDevice(device);
        model.setUid(uid);
        model.netRequest(TAG,new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    int intInfo = jsonObject.getInt("info");
                    if (12303 == intInfo) {
                        Gson gson = new Gson();
                        LoginRequestEntity loginRequestEntity = gson.fromJson(jsonObject.get("data").toString(), LoginRequestEntity.class);
                        baseInterface.setMyLRE(loginRequestEntity);
                        // Both entities are passed on, so the view has the app session and the
                        // KIWI account details together.
                        baseInterface.iGetKiwiInfo(loginRequestEntity,login);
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
