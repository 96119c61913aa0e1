package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 获得wxsign
 * <p>
 * bus action ： 用户充值：微信
 */

public class ChargeGetWXSignRequest extends BaseJsonAccountRequest {
    final private static String PROTOCOL = "60001";

    /**
     * 加响水币
     * @param score
     * @param id
     * @param listener
     */
    public ChargeGetWXSignRequest(String score,String id, Response.Listener<JSONObject> listener) {
        // The String score overload. Java picks it over (String, int) by argument type.
        super(Method.GET, String.format("api.pinpa?protocol=%s&a=%s&b=%s&c=%s&d=%s",PROTOCOL,id,"score",score,MD5Util.MD5(PROTOCOL + id + "scorepinpa")), null, listener);
    }

    /**
     * @param context
     * @param acid
     * @param extra
     * @param listener
     */

    public ChargeGetWXSignRequest(String context, String acid, String extra, Response.Listener<JSONObject> listener) {
        // d signs PROTOCOL + context + "acidpinpa". a carries the context string.
        super(Method.GET, String.format("api.pinpa?protocol=%s&a=%s&b=acid&c=%s&d=%s",PROTOCOL,context,acid,MD5Util.MD5(PROTOCOL+context+"acidpinpa")),null,listener);
    }

    /**
     * 增加充值
     * @param id
     * @param money
     * @param listener
     */
    public ChargeGetWXSignRequest(String id,int money,Response.Listener<JSONObject> listener){
        // The argument order here is (id, money), unlike the Alipay class's (money, id). Example:
        // "9", 50 gives c "50".
        super(Method.GET, String.format("api.pinpa?protocol=%s&a=%s&b=%s&c=%s&d=%s",PROTOCOL,id,"money",money+"",MD5Util.MD5(PROTOCOL + id + "moneypinpa")), null, listener);
    }
}
