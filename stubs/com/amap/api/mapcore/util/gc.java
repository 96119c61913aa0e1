/** Stand-in for AMap's obfuscated mapcore.util.gc (not served by any registry): reads the app's AMap key. */
package com.amap.api.mapcore.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class gc {
    /** 清单里放 AMap key 的 meta-data 名 */
    private static final String KEY_META_DATA = "com.amap.api.v2.apikey";

    /**
     * @return 清单 application 下 meta-data {@value #KEY_META_DATA} 的值；没有时返回空串
     */
    public static String f(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object key = info.metaData.get(KEY_META_DATA);
                if (key != null) {
                    return key.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            hd.c(e, "gc", "f");
        }
        return "";
    }
}
