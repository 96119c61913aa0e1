/** Stand-in for AMap's obfuscated mapcore.util.gf (not served by any registry): request timestamp and signature. */
package com.amap.api.mapcore.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名规则是替身自己的：MD5(包名 + ":" + 时间戳 + ":" + 参数串) 的十六进制小写。
 */
public class gf {

    /**
     * @return 当前时间（毫秒）的十进制串
     */
    public static String a() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String a(Context context, String ts, String params) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((context.getPackageName() + ":" + ts + ":" + params)
                    .getBytes(StandardCharsets.UTF_8));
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
