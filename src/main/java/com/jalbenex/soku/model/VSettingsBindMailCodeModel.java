/*
 * Queues the second step of mail binding, built from the mail, the token, the numeric uid and the
 * code from the mail; the password variant also carries the new login password. Replies go
 * unchanged to callback.success. No error listener is passed, so this class never calls
 * callback.failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.EmailBindAccountRequest;

import org.json.JSONObject;

/**
 * 绑定邮箱的第二步：用邮件里的验证码绑定；带密码的同时设好登录密码
 */
public class VSettingsBindMailCodeModel extends SettingsBindMailCodeModel {

    @Override
    public void netNoPwdBindRequest(String uid, String mail, String code, int mailType, String token, IResultCallBack callback) {
        // Integer.parseInt throws NumberFormatException when uid is not a decimal int, and in that
        // case nothing is queued.
        EmailBindAccountRequest request = new EmailBindAccountRequest(mail, token, Integer.parseInt(uid), code, listener(callback));
        request.setTag("");
        apiQueue.add(request);
    }

    @Override
    public void netPwdBindRequest(String uid, String mail, String code, int mailType, String token, String pwd, IResultCallBack callback) {
        EmailBindAccountRequest request = new EmailBindAccountRequest(mail, token, Integer.parseInt(uid), code, pwd, listener(callback));
        request.setTag("");
        apiQueue.add(request);
    }

    /**
     * Both bind methods share this listener, so both hand the raw JSON reply straight to success.
     */
    private static Response.Listener<JSONObject> listener(final IResultCallBack callback) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.success(response);
            }
        };
    }
}
