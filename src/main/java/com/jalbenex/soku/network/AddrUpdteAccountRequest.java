/*
 * Builds POST requests to the address-update endpoint, sending every field as a URL query
 * parameter with no body. One constructor takes a ready-made query string; the other URL-encodes
 * the fields and appends an MD5 signature, then passes the URL to BaseJsonAccountRequest.
 */
package com.jalbenex.soku.network;

import android.net.Uri;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 修改地址
 * <H4>
 * eg:/user/profile/updaddr.do?token=&userid=&id=&updkey=&updvalue=&address=&sign=$md5(address+id+token+updkey+updvalue+userid+密钥)
 */
public class AddrUpdteAccountRequest extends BaseJsonAccountRequest {

    public AddrUpdteAccountRequest(String param, Response.Listener<JSONObject> listener) {
        // param is appended verbatim, so the caller must supply the leading "?" and values that
        // are already encoded and signed.
        super(Method.POST, String.format("/user/profile/updaddr.do%s", param), null, listener);
    }

    public AddrUpdteAccountRequest(String token, int userid, int id, String updkey, String updvalue, String address, Response.Listener<JSONObject> listener) {
        // The signature is hashed over the raw, unencoded values, concatenated in alphabetical key
        // order (address, id, token, updkey, updvalue, userid) plus a salt, so the order must
        // match the server.
        super(Method.POST, String.format("/user/profile/updaddr.do?token=%s&userid=%s&id=%s&updkey=%s&updvalue=%s&address=%s&sign=%s",
                Uri.encode(token), userid, id, Uri.encode(updkey), Uri.encode(updvalue), Uri.encode(address), MD5Util.MD5(address + id + token + updkey + updvalue + userid + "SIGN_SALT")), null, listener);
    }
}
