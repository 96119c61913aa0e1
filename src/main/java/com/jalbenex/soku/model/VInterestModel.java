/*
 * Implements InterestModel's read and write of the user profile: netRequest goes to
 * /user/profile/info.do and updateRequest goes to /user/profile/update.do. Both use AccountRequest
 * rather than DataRequest and take their parameters already encoded in reqId. Each relays the JSON
 * reply or a failure without inspecting it.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.AccountRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VInterestModel extends InterestModel {
    @Override
    public void netRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
        AccountRequest request = new AccountRequest("/user/profile/info.do", reqId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        });
        // The request is tagged with requestUrl, which is not its address.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }

    /**
     * This has the same shape as netRequest with only the path changed, so what gets updated
     * depends wholly on the reqId the caller built.
     */
    @Override
    public void updateRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
        AccountRequest request = new AccountRequest("/user/profile/update.do", reqId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        });
        request.setTag(requestUrl);
        apiQueue.add(request);
    }
}
