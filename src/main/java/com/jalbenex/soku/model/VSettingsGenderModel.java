/*
 * Queues a profile-edit request for a numeric field, with the token read from the current user in
 * UserManager. The reply goes to callback.success and the request's error hook goes to
 * callback.failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UserInfoEditRequest;

import org.json.JSONObject;

/**
 * 改性别：key（GENDER）的修改请求，值是数字（1 男、2 女、0 保密），令牌取当前登录用户的
 */
public class VSettingsGenderModel extends SettingsGenderModel {

    @Override
    public void netUpdataRequest(String uid, String key, int modtype, int value, final IResultCallBack callback) {
        // A decimal number needs no URL encoding, so the same string, for example "2", fills both
        // the raw and the encoded slot.
        UserInfoEditRequest request = new UserInfoEditRequest(UserManager.getInstance().getToken(), Integer.parseInt(uid), key,
                String.valueOf(value), String.valueOf(value), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callback.failure();
            }
        });
        request.setTag("");
        apiQueue.add(request);
    }
}
