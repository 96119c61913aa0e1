/*
 * Debug logging gated by a static switch that starts off.
 */
package com.application.my.sokuadvert;

import android.util.Log;

/**
 * 广告库的日志，AdvertManager.setLogEnable 打开后才输出
 */
public class LogUtil {
    private static final String TAG = "sokuadvert";
    private static boolean canshow = false;

    public static void setCanshow(boolean show) {
        canshow = show;
    }

    public static void showLog(String msg) {
        showLog(TAG, msg);
    }

    public static void showLog(String tag, String msg) {
        if (canshow) {
            // String.valueOf turns a null message into the text null, so Log.d never receives
            // null.
            Log.d(tag, String.valueOf(msg));
        }
    }
}
