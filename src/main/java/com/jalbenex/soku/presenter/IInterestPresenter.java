/*
 * Reads and updates the user's value under the key HOBBY through the model. netRequest sends
 * token, user id, device id and type 2. For info 14104 it parses data into a UserInfoRequestEntity
 * and passes that entity's HOBBY value to the view. updateRequest writes a new value under the
 * same key and reports success only for info 14304. The two calls don't depend on each other; each
 * builds its own query and callback.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.entity.UserInfoRequestEntity;
import com.jalbenex.soku.interface1.IInterestInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.InterestModel;
import com.jalbenex.soku.model.VInterestModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IInterestPresenter extends InterestPresenter {
    private IInterestInterface baseInterface;
    private final InterestModel model;

    public IInterestPresenter(IInterestInterface view) {
        super(view);
        baseInterface = view;
        model = new VInterestModel();
    }

    @Override
    public void netRequest(String url) {
        Map<String,String> map = new HashMap<>();
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid() + "");
        map.put("device", DeviceDao.getInstance().getDevice());
        map.put("type","2");
        String cleanUrl = SortUtil.getCleanUrl(map);
        model.netRequest(url, cleanUrl, new IResultCallBack() {
            @Override
            public void success(JSONObject result) {
                try {
                    // For any info other than 14104, neither the success nor the failure method
                    // reaches the view.
                    if (result.getInt("info") == 14104) {
                        Gson gson = new Gson();
                        UserInfoRequestEntity mUserInfoRequestEntity = gson.fromJson(result.get("data").toString(), UserInfoRequestEntity.class);
                        // A null entity or a null info object throws here, and the catch reports
                        // it as a failure.
                        baseInterface.setNetRequstSuccess(mUserInfoRequestEntity.getInfo().getHOBBY());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setNetRequestFailure();
                }
            }

            @Override
            public void failure() {
                baseInterface.setNetRequestFailure();
            }
        });
    }

    @Override
    public void updateRequest(String requestUrl, String cname) {
        Map<String ,String > map = new HashMap<>();
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid() + "");
        map.put("type", "2");
        map.put("updkey", "HOBBY");
        map.put("updvalue", cname);
        String cleanUrl = SortUtil.getCleanUrl(map);
        model.updateRequest(requestUrl, cleanUrl, new IResultCallBack() {
            @Override
            public void success(JSONObject result) {
                try {
                    // Only 14304 reports success; other codes, exceptions and network failures all
                    // call setUpdateFailure.
                    if (result.getInt("info") == 14304) {
                        baseInterface.setUpdateSuccess();
                    } else {
                        baseInterface.setUpdateFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setUpdateFailure();
                }
            }

            @Override
            public void failure() {
                baseInterface.setUpdateFailure();
            }
        });
    }
}
