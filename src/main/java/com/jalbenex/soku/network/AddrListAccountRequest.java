/*
 * Requests a user's address list by POST, putting every argument in the query string together with
 * an MD5 signature.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 获得地址列表
 * <H3>
 * bus action：获得用户收获地址列表
 * <H4>
 * eg:/user/profile/getaddr.do?token=&userid=&type=&appkey=1&sign=$md5(appkey+token+type+userid+密钥)
 */
public class AddrListAccountRequest extends BaseJsonAccountRequest {
    public AddrListAccountRequest(String token, int userid, int type, Response.Listener<JSONObject> listener, OnRequest onRequest) {
        // The signature hashes appkey, token, type and userid in that order, then the signing
        // constant. For example, token "t", type 2 and userid 5 hash "1t25" followed by the
        // constant.
        super(Method.POST, String.format("/user/profile/getaddr.do?token=%s&userid=%s&type=%s&appkey=%s&sign=%s",
                        token, userid, type, "1", MD5Util.MD5("1" + token + type + userid + "SIGN_SALT")),
                null, listener, onRequest);
    }
}
