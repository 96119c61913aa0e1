/*
 * Changes the nickname through a USER_NAME edit request. The new name goes in both as plain text
 * and URL-encoded twice, and the request is queued with the caller's token. The reply goes to
 * success and the error hook to failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UserInfoEditRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 改昵称：USER_NAME 的修改请求，新昵称编码两次放进 updvalue，原文参与签名
 */
public class VSettingsUsernameModel extends SettingsUsernameModel {

    @Override
    public void netUpdataRequest(String username, String usernameid, int modelid, String token, final IResultCallBack callback) throws UnsupportedEncodingException {
        // Each pass percent-escapes the previous result: "a b" becomes "a+b" and then "a%2Bb".
        // Java always supports UTF-8, so the declared UnsupportedEncodingException cannot actually
        // occur here.
        String encoded = URLEncoder.encode(URLEncoder.encode(username, "utf-8"), "utf-8");
        UserInfoEditRequest request = new UserInfoEditRequest(token, Integer.parseInt(usernameid), "USER_NAME", username, encoded,
                new Response.Listener<JSONObject>() {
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
