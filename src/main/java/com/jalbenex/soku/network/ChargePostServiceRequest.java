/*
 * Builds a GET for the purchase protocol, signed with the MD5 of protocol, id, b and c followed by
 * "pinpa". For example, id "7", b "x" and c "y" hash "300267xypinpa".
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 购买服务
 * protocol=30026
 */

public class ChargePostServiceRequest extends BaseJsonAccountRequest {
    final private static String PROTOCOL = "30026";
    public ChargePostServiceRequest(String id,String b,String c, Response.Listener<JSONObject> listener) {
        super(Method.GET, String.format("api.pinpa?protocol=%s&a=%s&b=%s&c=%s&d=%s",PROTOCOL,id,b,c,MD5Util.MD5(PROTOCOL+id+b+c+"pinpa")), null, listener);
    }

}
