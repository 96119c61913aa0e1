/*
 * Builds and parses a request for map-style data. The caller sets the style id and the MD5 of the
 * style it already holds. getParams sends both, along with a key, a version, ts and scode.
 * loadData turns the JSON reply into a MapStyleResult, and fills content, status and md5 only when
 * the reply's infocode equals OK, so these fields stay null otherwise.
 */
package com.autonavi.amap.mapbox.mapstyle;

import android.content.Context;

import com.amap.api.mapcore.util.eq;
import com.amap.api.mapcore.util.ft;
import com.amap.api.mapcore.util.fu;
import com.amap.api.mapcore.util.gc;
import com.amap.api.mapcore.util.gf;
import com.amap.api.mapcore.util.gn;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

/**
 * mapbox底图请求样式的请求类。
 */
public class MapStyleRequest extends fu<String, MapStyleRequest.MapStyleResult> {

    private String mapStyleKey;
    private String mapStyleValueMd5;
    private static String OK = "10000";

    public MapStyleRequest(Context context, String param) {
        super(context, param);
        super.url = "/mapstyle/abroad";
    }

    @Override
    protected String getRequestString() {
        return null;
    }

    @Override
    protected MapStyleResult paseJSON(String s) throws ft {
        return null;
    }

    @Override
    protected MapStyleResult loadData(byte[] data) throws ft {
        // A null body yields null rather than an empty result. So does any parse failure below,
        // because the catch swallows it and control falls through to return null.
        if (data == null) {
            return null;
        }
        try {
            String result = new String(data);
            JSONObject jsonObject = new JSONObject(result);
            MapStyleResult mapStyleResult = new MapStyleResult();
            mapStyleResult.info = jsonObject.optString("info");
            mapStyleResult.infocode = jsonObject.optString("infocode");
            if (OK.equals(mapStyleResult.infocode)) {
                mapStyleResult.content = jsonObject.optString("content");
                mapStyleResult.status = jsonObject.optString("status");
                mapStyleResult.md5 = jsonObject.optString("md5");
            }
            return mapStyleResult;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new Hashtable<>(16);
        try {
            // Hashtable rejects null values, so a null key, style id or local MD5 makes put throw.
            // The empty catch swallows that, and the map comes back holding only the entries added
            // before the failure.
            params.put("key", gc.f(this.mContext));
            params.put("styleId", mapStyleKey);
            params.put("localmd5", mapStyleValueMd5);
            params.put("version", MapStyleUtils.STYLE_VERSION);
            String ts = gf.a();
            // scode is computed over the map as it stands, before ts and scode are added, so those
            // two puts must stay after this call.
            String scode = gf.a(this.mContext, ts, gn.c(params));
            params.put("ts", ts);
            params.put("scode", scode);
            MapStyleUtils.LOGD("getParams: mapStyleValueMd5:" + mapStyleValueMd5);
        } catch (Throwable e) {
        }
        return params;
    }

    @Override
    public String getURL() {
        return "https://restapi.amap.com/v3" + this.url;
    }

    @Override
    public boolean isSupportIPV6() {
        return true;
    }

    @Override
    public String getIPV6URL() {
        return eq.a(this.getURL());
    }

    public void setMapStyleKey(String mapStyleKey) {
        this.mapStyleKey = mapStyleKey;
    }

    public void setMapStyleValueMd5(String mapStyleValueMd5) {
        this.mapStyleValueMd5 = mapStyleValueMd5;
    }


    public static class MapStyleResult {

        public String info;
        public String infocode;
        public String content;
        public String status;
        public String md5;
    }
}
