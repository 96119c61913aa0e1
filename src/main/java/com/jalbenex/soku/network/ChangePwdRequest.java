/*
 * Sends a POST that changes the password, passing both passwords as MD5 hashes. It signs with a
 * hash of the new-password hash, the old-password hash, token, userid and a fixed constant, in
 * that order.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 修改密码
 * eg:/user/register/password.do?oldpwd=&newpwd=&token=&userid=&sign=
 */
public class ChangePwdRequest extends BaseJsonAccountRequest {
    public ChangePwdRequest(String oldPwd, String newPwd, String token, int userid, Response.Listener<JSONObject> listener) {
        super(Method.POST, String.format("/user/register/password.do?oldpwd=%s&newpwd=%s&token=%s&userid=%s&sign=%s",
                        MD5Util.MD5(oldPwd), MD5Util.MD5(newPwd), token, userid, MD5Util.MD5(MD5Util.MD5(newPwd) + MD5Util.MD5(oldPwd) + token + userid + "SIGN_SALT")),
                null, listener);
    }
}
