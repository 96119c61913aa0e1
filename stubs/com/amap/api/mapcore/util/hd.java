/** Stand-in for AMap's obfuscated mapcore.util.hd (not served by any registry): SDK error reporting; the stand-in logs. */
package com.amap.api.mapcore.util;

import android.util.Log;

public class hd {
    public static void c(Throwable t, String className, String method) {
        Log.e("AMapSDK", className + "." + method, t);
    }
}
