/*
 * Queues one of two mail requests for the given address: an activation mail or a bind-code mail.
 * Each request is built from the mail, the token and the numeric uid, and is queued with an empty
 * tag. Replies are passed unchanged to callback.success; no error listener is passed, so failure
 * is never called from here.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.EmailSendActivateAccountRequest;
import com.jalbenex.soku.network.EmailSendBindAccountRequest;

import org.json.JSONObject;

/**
 * 绑定邮箱的第一步：发激活邮件（已绑定未激活的邮箱）或发绑定验证码邮件
 */
public class VSettingsBindMailModel extends SettingsBindMailModel {

    @Override
    public void netActiviteRequest(String uid, String mail, String token, int mailType, IResultCallBack callback) {
        // If uid is not a decimal integer, parseInt throws before the request is queued.
        EmailSendActivateAccountRequest request = new EmailSendActivateAccountRequest(mail, token, Integer.parseInt(uid), listener(callback));
        request.setTag("");
        apiQueue.add(request);
    }

    @Override
    public void netBindRequest(String uid, String mail, String token, int mailType, IResultCallBack callback) {
        EmailSendBindAccountRequest request = new EmailSendBindAccountRequest(mail, token, Integer.parseInt(uid), listener(callback));
        request.setTag("");
        apiQueue.add(request);
    }

    /**
     * Both request methods share this one listener factory, so their replies reach success in the
     * same raw JSON form.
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
