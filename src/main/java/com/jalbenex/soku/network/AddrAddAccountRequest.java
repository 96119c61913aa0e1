/*
 * Sends a POST that adds an address. The caller's whole query string, signature included, is
 * appended unchanged to the path: "?token=a" gives "/user/profile/addaddr.do?token=a".
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 增加地址
 * <H4>
 * param 为完整的查询串，如 ?token=&userid=&addr=&recv=&phone=&sign=
 */
public class AddrAddAccountRequest extends BaseJsonAccountRequest {
    public AddrAddAccountRequest(String param, Response.Listener<JSONObject> listener, OnRequest onRequest) {
        super(Method.POST, String.format("/user/profile/addaddr.do%s", param), null, listener, onRequest);
    }
}
