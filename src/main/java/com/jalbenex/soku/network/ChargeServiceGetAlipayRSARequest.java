package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 获得alipay rsa
 * <p>
 * bus action ： 用户充值：支付宝
 */

public class ChargeServiceGetAlipayRSARequest extends BaseJsonAccountRequest {
    final private static String PROTOCOL = "60010";

    /**
     * 增加充值
     *
     * @param id
     * @param b
     * @param listener
     */
    public ChargeServiceGetAlipayRSARequest(String id, final int b, Response.Listener<JSONObject> listener) {
        // There is no d parameter, so the sign goes in c. Example: id "9", b 3 gives c =
        // MD5("6001093pinpa").
        super(Method.GET, String.format("api.pinpa?protocol=%s&a=%s&b=%s&c=%s", PROTOCOL, id, b, MD5Util.MD5(PROTOCOL + id + b + "pinpa")), null, listener);
    }

}
