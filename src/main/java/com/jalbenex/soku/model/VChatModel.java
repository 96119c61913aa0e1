/*
 * Requests one page of account data with a UserInfoAccountRequest built from the stored device and
 * the current user token. The JSON response, or the failure, goes to the callback. The request is
 * tagged and runs asynchronously on the inherited apiQueue.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UserInfoAccountRequest;

import org.json.JSONObject;

public class VChatModel extends ChatModel {
    @Override
    public void netRequest(String tag, int page, final IResultCallBack callBack) {
        // The device and token are looked up on every call, so each page request uses the current
        // login state.
        UserInfoAccountRequest dataRequest = new UserInfoAccountRequest(DeviceDao.getInstance().getDevice(), UserManager.getInstance().getToken(), page, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        }
        );
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }
}
