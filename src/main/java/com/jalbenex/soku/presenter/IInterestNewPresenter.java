/*
 * Saves the user's value under the key HOBBY on the server and tells the view whether the save
 * worked. updateRequest sends the token, user id, type 2, that key and the given cname through
 * SortUtil.getCleanUrl and the model. It reports success only when info is 14304.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.IInterestNewInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.InterestModel;
import com.jalbenex.soku.model.VInterestModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IInterestNewPresenter extends InterestNewPresenter{
    private IInterestNewInterface baseInterface;
    private final InterestModel model;

    public IInterestNewPresenter(IInterestNewInterface view) {
        super(view);
        baseInterface = view;
        model = new VInterestModel();
    }

    @Override
    public void updateRequest(String requestUrl, String cname) {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid() + "");
        map.put("type", "2");
        map.put("updkey", "HOBBY");
        map.put("updvalue", cname);
        // This presenter builds its query with getCleanUrl rather than the getUrl used by the list
        // and feedback presenters.
        String cleanUrl = SortUtil.getCleanUrl(map);
        model.updateRequest(requestUrl, cleanUrl, new IResultCallBack() {
            @Override
            public void success(JSONObject result) {
                try {
                    // Any other info, a parse error or a network failure ends in setUpdateFailure,
                    // so every reply leads to one of the two view calls.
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
