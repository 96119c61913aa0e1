/** Stand-in for AMap's obfuscated mapcore.util.eq (not served by any registry): maps a service URL to its IPv6 address. */
package com.amap.api.mapcore.util;

/**
 * 替身没有单独的 IPv6 主机，同一地址同时服务 IPv4 和 IPv6，所以原样返回。
 */
public class eq {
    public static String a(String url) {
        return url;
    }
}
