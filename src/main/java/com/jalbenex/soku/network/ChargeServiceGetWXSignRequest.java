/*
 * Builds a GET carrying an id and an int value, signed with the MD5 of protocol, id and value
 * followed by "pinpa".
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 获得wxsign
 * <p>
 * bus action ： 用户充值：微信
 */

public class ChargeServiceGetWXSignRequest extends BaseJsonAccountRequest {
    final private static String PROTOCOL = "60009";

    /**
     * 增加充值
     *
     * @param id
     * @param c
     * @param listener
     */
    public ChargeServiceGetWXSignRequest(String id, final int c, Response.Listener<JSONObject> listener) {
        // The int goes out as query parameter b and the signature as c. For example, id "9" and c
        // 100 sign "600099100pinpa".
        super(Method.GET, String.format("api.pinpa?protocol=%s&a=%s&b=%s&c=%s", PROTOCOL, id, c, MD5Util.MD5(PROTOCOL + id + c + "pinpa")), null, listener);
    }

}
