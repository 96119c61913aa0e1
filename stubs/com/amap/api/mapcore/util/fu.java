/** Stand-in for AMap's obfuscated mapcore.util.fu (not served by any registry): base class of an HTTP request to an AMap web service. */
package com.amap.api.mapcore.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 地图服务请求。getData() 向 getURL() 发 POST：请求体是 getRequestString()，为 null 时是
 * getParams() 的表单编码；响应的字节交给 loadData()（默认按 UTF-8 文本交给 paseJSON()）。
 * 非 2xx 响应或网络错误抛 ft。
 *
 * @param <T> 请求参数类型
 * @param <V> 结果类型
 */
public abstract class fu<T, V> {
    private static final int TIMEOUT_MS = 20000;

    protected Context mContext;
    protected T param;
    /** 请求路径，子类在构造时设置，由 getURL() 拼上主机 */
    protected String url;

    public fu(Context context, T param) {
        this.mContext = context;
        this.param = param;
    }

    protected abstract String getRequestString();

    protected abstract V paseJSON(String s) throws ft;

    protected V loadData(byte[] data) throws ft {
        return paseJSON(new String(data, StandardCharsets.UTF_8));
    }

    public abstract Map<String, String> getParams();

    public abstract String getURL();

    public abstract boolean isSupportIPV6();

    public abstract String getIPV6URL();

    public V getData() throws ft {
        HttpURLConnection connection = null;
        try {
            String body = getRequestString();
            if (body == null) {
                body = gn.c(getParams());
            }
            byte[] bodyBytes = body.getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(getURL()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(bodyBytes.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bodyBytes);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new ft("http " + code + " from " + getURL());
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return loadData(buffer.toByteArray());
            } finally {
                in.close();
            }
        } catch (ft e) {
            throw e;
        } catch (Exception e) {
            throw new ft("request failed: " + getURL(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
