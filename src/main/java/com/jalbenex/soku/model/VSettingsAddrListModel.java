/*
 * Loads the current user's address list by overriding SettingsAddrListModel.netDataRequest. It
 * builds the same AddrListAccountRequest as VOrderSubmitModel.netAddrRequest, from UserManager's
 * token and uid with 0 as the third argument, then tags it with TAG, queues it and reports through
 * IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.AddrListAccountRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VSettingsAddrListModel extends SettingsAddrListModel {
    @Override
    public void netDataRequest(String TAG, final IResultCallBack callBack) {
        AddrListAccountRequest volleyJsonObjectRequest = new AddrListAccountRequest(UserManager.getInstance().getToken(),UserManager.getInstance().getUid(),0,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callBack.success(jsonObject);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        });
        volleyJsonObjectRequest.setTag(TAG);
        apiQueue.add(volleyJsonObjectRequest);
    }
}
