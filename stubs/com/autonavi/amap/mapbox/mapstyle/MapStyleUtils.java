/** Stand-in for AMap's com.autonavi.amap.mapbox.mapstyle.MapStyleUtils (not served by any registry): small helpers of the map style tasks. */
package com.autonavi.amap.mapbox.mapstyle;

import android.util.Log;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MapStyleUtils {
    private static final String TAG = "MapStyleUtils";
    /** 请求样式时报给服务端的样式版本 */
    public static final String STYLE_VERSION = "1";

    public static void LOGD(String message) {
        Log.d(TAG, message);
    }

    public static boolean isFileExit(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * @return s 中第一个匹配 regex 之前的部分，例如 ("style_zh_cn.json", "\\.") 得 "style_zh_cn"
     */
    public static String getPreSubString(String s, String regex) {
        if (s == null) {
            return null;
        }
        return s.split(regex, 2)[0];
    }

    /**
     * @return 内容 MD5 的十六进制小写；data 为 null 时返回 null
     */
    public static String getContentMD5(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
