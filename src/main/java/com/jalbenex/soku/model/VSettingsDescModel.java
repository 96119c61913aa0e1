/*
 * Queues a profile-edit request for one key. The token comes from the logged-in user in
 * UserManager, not from a parameter. The JSON reply goes to callback.success and the OnRequest
 * error hook goes to callback.failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UserInfoEditRequest;

import org.json.JSONObject;

/**
 * 改文字资料（签名等）：key 的修改请求，value 是编码过的值，desc 是原文（参与签名），令牌取当前登录用户的
 */
public class VSettingsDescModel extends SettingsDescModel {

    @Override
    public void netUpdataRequest(String uid, String key, int modtype, String value, String desc, final IResultCallBack callback) {
        // desc fills the raw-text slot and value the encoded slot, the same order
        // VSettingsUsernameModel uses for the plain and double-encoded name.
        UserInfoEditRequest request = new UserInfoEditRequest(UserManager.getInstance().getToken(), Integer.parseInt(uid), key,
                desc, value, new Response.Listener<JSONObject>() {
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
